/*
 * Wraps a dragonsteel axe's superclass behaviour: main-hand attribute queries pass through a
 * per-item DamageCache, durability is rescaled on each query, hits apply the shared Wither ability
 * before the superclass handles them, and the tooltip gains the ability line.
 */
package com.welvano.witheredragon.item;

import com.github.alexthe666.iceandfire.item.ItemModAxe;
import com.google.common.collect.Multimap;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

/**
 * A Withered Dragonsteel axe: attack damage and durability scaled 1.5x, with the shared ability (Wither + knockback).
 */
public class ItemDragonsteelWitheredAxe extends ItemModAxe {
	/**
	 * The cache rescales only when the superclass hands back a different map instance, so the
	 * boost is applied once to the base map and never to its own output.
	 */
	private final DragonsteelWitheredStats.DamageCache damageCache =
			new DragonsteelWitheredStats.DamageCache();

	public ItemDragonsteelWitheredAxe(Tier tier) {
		super(tier);
	}

	@Override
	public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot equipmentSlot) {
		Multimap<Attribute, AttributeModifier> attributes = super.m_7167_(equipmentSlot);
		if (equipmentSlot == EquipmentSlot.MAINHAND) {
			// A base damage ADDITION of 6 makes a total of 7, which scales to 10.5, so the
			// modifier becomes 9.5.
			return damageCache.get(attributes);
		}
		return attributes;
	}

	@Override
	public int getMaxDamage(ItemStack stack) {
		return DragonsteelWitheredStats.scaleDurability(super.getMaxDamage(stack));
	}

	@Override
	public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
		DragonsteelWitheredAbility.onHit(target, attacker);
		return super.m_7579_(stack, target, attacker);
	}

	@Override
	public void m_7373_(ItemStack stack, Level world, List<Component> tooltip, TooltipFlag flag) {
		super.m_7373_(stack, world, tooltip, flag);
		DragonsteelWitheredAbility.appendTooltip(tooltip);
	}
}
