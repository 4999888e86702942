package com.welvano.witheredragon.item;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;

/**
 * The attack ability shared by every Withered Dragonsteel weapon: a Wither effect plus a knockback.
 */
public final class DragonsteelWitheredAbility {
	public static final int WITHER_DURATION_TICKS = 200; // 10 seconds
	public static final int WITHER_AMPLIFIER = 1; // Wither II

	private DragonsteelWitheredAbility() {
	}

	/**
	 * Applies the ability to a target struck by an attacker: Wither II for 10 seconds and a knockback
	 * of strength 1.0 away from the attacker.
	 */
	public static void onHit(LivingEntity target, LivingEntity attacker) {
		// Applied before the knockback, on every hit, so a fresh hit reapplies the 200-tick effect
		// to the target.
		target.m_7292_(new MobEffectInstance(MobEffects.f_19615_, WITHER_DURATION_TICKS, WITHER_AMPLIFIER));
		// The direction is attacker minus target, the same sign convention as vanilla melee
		// knockback, which pushes the target away.
		target.m_147240_(1.0D, attacker.m_20185_() - target.m_20185_(), attacker.m_20189_() - target.m_20189_());
	}

	/**
	 * Adds the ability line to an item's tooltip.
	 */
	public static void appendTooltip(List<Component> tooltip) {
		// The text comes from the language file key, so the tooltip follows the client's language.
		tooltip.add(Component.m_237115_("item.witheredragon.dragonsteel_withered.hurt")
				.m_130940_(ChatFormatting.DARK_GRAY));
	}
}
