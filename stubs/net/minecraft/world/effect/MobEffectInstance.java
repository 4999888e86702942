// Stand-in for Minecraft's MobEffectInstance (host): effect, remaining duration (-1 infinite), amplifier and flags.
package net.minecraft.world.effect;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.registries.ForgeRegistries;

public class MobEffectInstance {
	public static final int f_267444_ = -1;
	private final MobEffect effect;
	private int duration;
	private int amplifier;
	private boolean ambient;
	private boolean visible;
	private boolean showIcon;

	public MobEffectInstance(MobEffect effect) { this(effect, 0, 0); }
	public MobEffectInstance(MobEffect effect, int duration) { this(effect, duration, 0); }
	public MobEffectInstance(MobEffect effect, int duration, int amplifier) { this(effect, duration, amplifier, false, true); }
	public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible) {
		this(effect, duration, amplifier, ambient, visible, visible);
	}
	public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {
		this.effect = effect;
		this.duration = duration;
		this.amplifier = amplifier;
		this.ambient = ambient;
		this.visible = visible;
		this.showIcon = showIcon;
	}

	public MobEffectInstance(MobEffectInstance other) {
		this(other.effect, other.duration, other.amplifier, other.ambient, other.visible, other.showIcon);
	}

	public MobEffect m_19544_() { return effect; }
	public int m_19557_() { return duration; }
	public int m_19564_() { return amplifier; }
	public boolean m_19571_() { return visible; }
	public boolean m_19572_() { return showIcon; }
	public boolean m_19575_() { return ambient; }
	public boolean m_267577_() { return duration == f_267444_; }
	public boolean m_267633_(int ticks) { return !m_267577_() && duration <= ticks; }

	/** Merges a newly added instance into this one; returns whether anything changed. */
	public boolean m_19558_(MobEffectInstance other) {
		boolean changed = false;
		if (other.amplifier > amplifier) {
			amplifier = other.amplifier;
			duration = other.duration;
			changed = true;
		} else if (other.amplifier == amplifier && isShorterThan(other)) {
			duration = other.duration;
			changed = true;
		}
		if (other.ambient != ambient) { ambient = other.ambient; changed = true; }
		if (other.visible != visible) { visible = other.visible; changed = true; }
		if (other.showIcon != showIcon) { showIcon = other.showIcon; changed = true; }
		return changed;
	}

	private boolean isShorterThan(MobEffectInstance other) {
		if (m_267577_()) return false;
		return other.m_267577_() || other.duration > duration;
	}

	/** One tick on an entity: applies the periodic effect, counts down; false once expired. */
	public boolean m_19552_(LivingEntity entity, Runnable onUpdate) {
		if (m_267577_() || duration > 0) {
			int clock = m_267577_() ? entity.f_19797_ : duration;
			if (effect.m_6584_(clock, amplifier)) effect.m_6742_(entity, amplifier);
			if (!m_267577_()) duration--;
		}
		return m_267577_() || duration > 0;
	}

	public CompoundTag m_19555_(CompoundTag tag) {
		ResourceLocation key = keyOf(effect);
		tag.m_128359_("Id", key == null ? "" : key.toString());
		tag.m_128405_("Amplifier", amplifier);
		tag.m_128405_("Duration", duration);
		tag.m_128379_("Ambient", ambient);
		tag.m_128379_("ShowParticles", visible);
		tag.m_128379_("ShowIcon", showIcon);
		return tag;
	}

	public static MobEffectInstance m_19560_(CompoundTag tag) {
		MobEffect effect = byKey(new ResourceLocation(tag.m_128461_("Id")));
		if (effect == null) return null;
		return new MobEffectInstance(effect, tag.m_128451_("Duration"), tag.m_128451_("Amplifier"),
				tag.m_128471_("Ambient"), tag.m_128471_("ShowParticles"), tag.m_128471_("ShowIcon"));
	}

	static ResourceLocation keyOf(MobEffect effect) {
		ResourceLocation key = ForgeRegistries.MOB_EFFECTS.getKey(effect);
		if (key == null && MobEffects.nameOf(effect) != null) key = new ResourceLocation("minecraft", MobEffects.nameOf(effect));
		return key;
	}

	static MobEffect byKey(ResourceLocation key) {
		MobEffect effect = ForgeRegistries.MOB_EFFECTS.getValue(key);
		if (effect == null && "minecraft".equals(key.m_135827_())) effect = MobEffects.all().get(key.m_135815_());
		return effect;
	}

	@Override public String toString() {
		return effect + " x " + (amplifier + 1) + ", Duration: " + (m_267577_() ? "infinite" : duration);
	}
}
