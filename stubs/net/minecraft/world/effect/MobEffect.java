// Stand-in for Minecraft's MobEffect (host): attribute modifiers and the periodic effect of the vanilla effects.
package net.minecraft.world.effect;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraftforge.registries.ForgeRegistries;

public class MobEffect {
	private final Map<Attribute, AttributeModifier> modifiers = new LinkedHashMap<>();
	String name;

	public MobEffect(MobEffectCategory category, int color) {
	}

	public String m_19481_() {
		if (name != null) return "effect.minecraft." + name;
		ResourceLocation key = ForgeRegistries.MOB_EFFECTS.getKey(this);
		return key == null ? "effect.unregistered" : "effect." + key.m_135827_() + "." + key.m_135815_();
	}

	MobEffect m_19472_(Attribute attribute, String uuid, double amount, AttributeModifier.Operation op) {
		modifiers.put(attribute, new AttributeModifier(UUID.fromString(uuid), m_19481_(), amount, op));
		return this;
	}

	public void m_6385_(LivingEntity entity, AttributeMap map, int amplifier) {
		m_6386_(entity, map, amplifier);
		modifiers.forEach((attribute, base) -> {
			AttributeInstance instance = map.m_22146_(attribute);
			if (instance != null) instance.m_22125_(new AttributeModifier(base.m_22209_(), m_19481_() + " " + amplifier, base.m_22218_() * (amplifier + 1), base.m_22217_()));
		});
	}

	public void m_6386_(LivingEntity entity, AttributeMap map, int amplifier) {
		modifiers.forEach((attribute, base) -> {
			AttributeInstance instance = map.m_22146_(attribute);
			if (instance != null) instance.m_22120_(base.m_22209_());
		});
	}

	// Wither hurts every 40 >> amplifier ticks, as in the game.
	void tick(LivingEntity entity, int clock, int amplifier) {
		// Only wither acts here; poison, regeneration and other periodic effects do nothing,
		// unlike in Minecraft.
		if (this == MobEffects.f_19615_ && (40 >> amplifier <= 0 || clock % (40 >> amplifier) == 0)) entity.m_6469_(entity.m_269291_().m_269251_(), 1.0F);
	}
}
