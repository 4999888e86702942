// Stand-in for the dragon mod's ItemDragonsteelArmor (host): dragonsteel armor piece with its render index and texture.
package com.github.alexthe666.iceandfire.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class ItemDragonsteelArmor extends ArmorItem {

	public final int renderIndex;
	private final ArmorMaterial dragonsteel;

	public ItemDragonsteelArmor(ArmorMaterial material, int renderIndex, ArmorItem.Type type) {
		super(material, type, new Item.Properties());
		this.renderIndex = renderIndex;
		this.dragonsteel = material;
	}

	@Override
	public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
		String name = dragonsteel.m_6082_().replace("iceandfire:", "");
		return "iceandfire:textures/models/armor/armor_" + name + (slot == EquipmentSlot.LEGS ? "_legs" : "") + ".png";
	}
}
