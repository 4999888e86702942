// Stand-in for the dragon mod's ItemDragonsteelArmor (host): dragonsteel armor piece with its texture.
package com.github.alexthe666.iceandfire.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class ItemDragonsteelArmor extends ArmorItem {
	public ItemDragonsteelArmor(ArmorMaterial material, int renderIndex, ArmorItem.Type type) { super(material, type, new Item.Properties()); }

	@Override
	public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
		return "iceandfire:textures/models/armor/armor_" + f_40377_.m_6082_().replace("iceandfire:", "") + (slot == EquipmentSlot.LEGS ? "_legs" : "") + ".png";
	}
}
