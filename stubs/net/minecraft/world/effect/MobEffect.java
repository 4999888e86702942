// Stand-in for Minecraft's MobEffect (host): category, colour, attribute modifiers and the periodic effect of the vanilla effects.
package net.minecraft.world.effect;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public class MobEffect {
	private final MobEffectCategory category;
	private final int color;
	private final Map<Attribute, AttributeModifier> modifiers = new LinkedHashMap<>();
	String name;

	public MobEffect(MobEffectCategory category, int color) {
		this.category = category;
		this.color = color;
	}

	public MobEffectCategory m_19483_() { return category; }
	public int m_19484_() { return color; }
	public boolean m_19486_() { return category == MobEffectCategory.BENEFICIAL; }
	public boolean m_8093_() { return false; }

	public String m_19481_() {
		if (name != null) return "effect.minecraft." + name;
		ResourceLocation key = ForgeRegistries.MOB_EFFECTS.getKey(this);
		return key == null ? "effect.unregistered" : "effect." + key.m_135827_() + "." + key.m_135815_();
	}

	public MobEffect m_19472_(Attribute attribute, String uuid, double amount, AttributeModifier.Operation op) {
		modifiers.put(attribute, new AttributeModifier(UUID.fromString(uuid), m_19481_(), amount, op));
		return this;
	}

	public Map<Attribute, AttributeModifier> m_19485_() { return modifiers; }

	public void m_6385_(LivingEntity entity, AttributeMap map, int amplifier) {
		for (Map.Entry<Attribute, AttributeModifier> e : modifiers.entrySet()) {
			AttributeInstance instance = map.m_22146_(e.getKey());
			if (instance == null) continue;
			AttributeModifier base = e.getValue();
			instance.m_22120_(base.m_22209_());
			instance.m_22125_(new AttributeModifier(base.m_22209_(), m_19481_() + " " + amplifier,
					base.m_22218_() * (amplifier + 1), base.m_22217_()));
		}
	}

	public void m_6386_(LivingEntity entity, AttributeMap map, int amplifier) {
		for (Map.Entry<Attribute, AttributeModifier> e : modifiers.entrySet()) {
			AttributeInstance instance = map.m_22146_(e.getKey());
			if (instance != null) instance.m_22120_(e.getValue().m_22209_());
		}
	}

	public void m_6742_(LivingEntity entity, int amplifier) {
		if (this == MobEffects.f_19615_) {
			entity.m_6469_(entity.m_269291_().m_269251_(), 1.0F);
		} else if (this == MobEffects.f_19605_) {
			if (entity.m_21223_() < entity.m_21233_()) entity.m_5634_(1.0F);
		}
	}

	public boolean m_6584_(int duration, int amplifier) {
		int interval;
		if (this == MobEffects.f_19615_) interval = 40 >> amplifier;
		else if (this == MobEffects.f_19605_) interval = 50 >> amplifier;
		else return false;
		return interval <= 0 || duration % interval == 0;
	}

	@Override public String toString() { return m_19481_(); }
}
