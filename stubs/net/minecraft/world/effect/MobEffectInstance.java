// Stand-in for Minecraft's MobEffectInstance (host): effect, remaining duration (-1 infinite), amplifier and flags.
package net.minecraft.world.effect;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.registries.ForgeRegistries;

public class MobEffectInstance {
	private final MobEffect effect;
	private int duration, amplifier;
	private boolean ambient, visible, showIcon;

	public MobEffectInstance(MobEffect effect, int duration) { this(effect, duration, 0); }
	public MobEffectInstance(MobEffect effect, int duration, int amplifier) { this(effect, duration, amplifier, false, true); }
	public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible) { this(effect, duration, amplifier, ambient, visible, visible); }

	public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {
		this.effect = effect;
		this.duration = duration;
		this.amplifier = amplifier;
		this.ambient = ambient;
		this.visible = visible;
		this.showIcon = showIcon;
	}

	public MobEffectInstance(MobEffectInstance other) { this(other.effect, other.duration, other.amplifier, other.ambient, other.visible, other.showIcon); }

	public MobEffect m_19544_() { return effect; }
	public int m_19557_() { return duration; }
	public int m_19564_() { return amplifier; }
	public boolean m_19571_() { return visible; }
	public boolean m_19572_() { return showIcon; }
	public boolean m_267577_() { return duration == -1; }

	// Merges a newly added instance into this one; returns whether anything changed.
	public boolean m_19558_(MobEffectInstance other) {
		boolean changed = other.ambient != ambient || other.visible != visible || other.showIcon != showIcon;
		// A weaker instance that outlasts this one is dropped here; Minecraft keeps it as a hidden
		// effect that resumes once the stronger one ends.
		if (other.amplifier > amplifier || other.amplifier == amplifier && !m_267577_() && (other.m_267577_() || other.duration > duration)) {
			amplifier = other.amplifier;
			duration = other.duration;
			changed = true;
		}
		ambient = other.ambient;
		visible = other.visible;
		showIcon = other.showIcon;
		return changed;
	}

	// One tick on an entity: applies the periodic effect, counts down; false once expired.
	public boolean m_19552_(LivingEntity entity) {
		if (m_267577_() || duration > 0) {
			effect.tick(entity, m_267577_() ? entity.f_19797_ : duration, amplifier);
			if (!m_267577_()) duration--;
		}
		return m_267577_() || duration > 0;
	}

	public CompoundTag m_19555_(CompoundTag tag) {
		ResourceLocation key = ForgeRegistries.MOB_EFFECTS.getKey(effect);
		// The id is written as a registry name string; Minecraft writes a numeric effect id and
		// also saves any hidden effect.
		tag.m_128359_("Id", key != null ? key.toString() : "minecraft:" + effect.name);
		tag.m_128405_("Amplifier", amplifier);
		tag.m_128405_("Duration", duration);
		tag.m_128379_("Ambient", ambient);
		tag.m_128379_("ShowParticles", visible);
		tag.m_128379_("ShowIcon", showIcon);
		return tag;
	}

	public static MobEffectInstance m_19560_(CompoundTag tag) {
		ResourceLocation key = new ResourceLocation(tag.m_128461_("Id"));
		MobEffect effect = ForgeRegistries.MOB_EFFECTS.getValue(key);
		if (effect == null && key.m_135827_().equals("minecraft")) effect = MobEffects.ALL.get(key.m_135815_());
		return effect == null ? null : new MobEffectInstance(effect, tag.m_128451_("Duration"), tag.m_128451_("Amplifier"),
				tag.m_128471_("Ambient"), tag.m_128471_("ShowParticles"), tag.m_128471_("ShowIcon"));
	}
}
