/*
 * Gives a dragonsteel hoe its Withered behaviour by wrapping the superclass: only main-hand
 * attribute queries use the per-item DamageCache, maximum durability is multiplied each time it is
 * read, every hit applies Wither and knockback first, and the ability line is appended to the
 * tooltip.
 */
package com.welvano.witheredragon.item;

import com.github.alexthe666.iceandfire.item.ItemModHoe;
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
 * A Withered Dragonsteel hoe: attack damage and durability scaled 1.5x, with the shared ability (Wither + knockback).
 */
public class ItemDragonsteelWitheredHoe extends ItemModHoe {
	private final DragonsteelWitheredStats.DamageCache damageCache =
			new DragonsteelWitheredStats.DamageCache();

	public ItemDragonsteelWitheredHoe(Tier tier) {
		super(tier);
	}

	@Override
	public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot equipmentSlot) {
		Multimap<Attribute, AttributeModifier> attributes = super.m_7167_(equipmentSlot);
		if (equipmentSlot == EquipmentSlot.MAINHAND) {
			// Other slots skip the cache; a base ADDITION of 2 becomes (1 + 2) x 1.5 - 1 = 3.5.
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
		// The ability runs before the superclass, whose return value is passed on unchanged.
		DragonsteelWitheredAbility.onHit(target, attacker);
		return super.m_7579_(stack, target, attacker);
	}

	@Override
	public void m_7373_(ItemStack stack, Level world, List<Component> tooltip, TooltipFlag flag) {
		super.m_7373_(stack, world, tooltip, flag);
		// Appending after the superclass keeps the ability line last.
		DragonsteelWitheredAbility.appendTooltip(tooltip);
	}
}
