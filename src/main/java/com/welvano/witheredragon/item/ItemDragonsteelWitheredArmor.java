/*
 * Wraps the superclass results to give a dragonsteel armor piece its Withered stats: attribute
 * queries for the piece's own slot go through a per-item ArmorCache, maximum durability is
 * rescaled on each query, repair accepts a single ingot, and the texture is picked by slot.
 */
package com.welvano.witheredragon.item;

import com.github.alexthe666.iceandfire.item.IafItemRegistry;
import com.github.alexthe666.iceandfire.item.ItemDragonsteelArmor;
import com.google.common.collect.Multimap;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;

/**
 * A piece of Withered Dragonsteel armor: built on the Fire Dragonsteel armor material, but with 50% more durability
 * and 50% stronger armor, armor toughness and knockback resistance.
 */
public class ItemDragonsteelWitheredArmor extends ItemDragonsteelArmor {
	private static final String TEXTURE = "witheredragon:textures/models/armor/armor_dragonsteel_withered.png";
	private static final String TEXTURE_LEGS = "witheredragon:textures/models/armor/armor_dragonsteel_withered_legs.png";

	/**
	 * Holds the last base map and its scaled copy; a base armor ADDITION of 3, for example,
	 * becomes 4.5.
	 */
	private final DragonsteelWitheredStats.ArmorCache attributeCache =
			new DragonsteelWitheredStats.ArmorCache();

	public ItemDragonsteelWitheredArmor(ArmorItem.Type armorType) {
		// Maps each armor type to an index from 0 to 3 for the superclass; the switch covers all
		// four types, so it needs no default.
		super(IafItemRegistry.DRAGONSTEEL_FIRE_ARMOR_MATERIAL, (switch (armorType) {
			case HELMET -> 0;
			case CHESTPLATE -> 1;
			case LEGGINGS -> 2;
			case BOOTS -> 3;
		}), armorType);
	}

	@Override
	public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot equipmentSlot) {
		Multimap<Attribute, AttributeModifier> attributes = super.m_7167_(equipmentSlot);
		// Only the slot m_40402_ returns gets the scaled map; every other slot keeps the base one.
		if (equipmentSlot == m_40402_()) {
			return attributeCache.get(attributes);
		}
		return attributes;
	}

	@Override
	public int getMaxDamage(ItemStack stack) {
		// A base of 500 gives 750; halves round up, so 501 gives 752.
		return DragonsteelWitheredStats.scaleDurability(super.getMaxDamage(stack));
	}

	/**
	 * Only Withered Dragonsteel Ingot may repair these.
	 */
	@Override
	public boolean m_6832_(ItemStack stack, ItemStack repairStack) {
		return repairStack.m_150930_(ModItems.DRAGONSTEEL_WITHERED_INGOT.get());
	}

	@Override
	public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
		// Legs get their own texture; all other slots share the main one.
		return slot == EquipmentSlot.LEGS ? TEXTURE_LEGS : TEXTURE;
	}
}
