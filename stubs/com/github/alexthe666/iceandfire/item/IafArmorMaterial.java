// Stand-in for the dragon mod's armor materials (host): name, durability, defense per piece, toughness and repair item.
package com.github.alexthe666.iceandfire.item;

import com.github.alexthe666.iceandfire.misc.IafSoundRegistry;
import java.util.function.Supplier;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.crafting.Ingredient;

public class IafArmorMaterial implements ArmorMaterial {

	private final String name;
	private final int durabilityMultiplier;
	private final int[] defense;
	private final int enchantability;
	private final float toughness;
	private final float knockbackResistance;
	private final Supplier<Ingredient> repair;

	/** defense is given helmet, chestplate, leggings, boots. */
	public IafArmorMaterial(String name, int durabilityMultiplier, int[] defense, int enchantability,
							float toughness, float knockbackResistance, Supplier<Ingredient> repair) {
		this.name = name;
		this.durabilityMultiplier = durabilityMultiplier;
		this.defense = defense.clone();
		this.enchantability = enchantability;
		this.toughness = toughness;
		this.knockbackResistance = knockbackResistance;
		this.repair = repair;
	}

	private static int baseDurability(ArmorItem.Type type) {
		return switch (type) {
			case HELMET -> 11;
			case CHESTPLATE -> 16;
			case LEGGINGS -> 15;
			case BOOTS -> 13;
		};
	}

	private static int index(ArmorItem.Type type) {
		return switch (type) {
			case HELMET -> 0;
			case CHESTPLATE -> 1;
			case LEGGINGS -> 2;
			case BOOTS -> 3;
		};
	}

	@Override
	public int m_266425_(ArmorItem.Type type) {
		return baseDurability(type) * durabilityMultiplier;
	}

	@Override
	public int m_7366_(ArmorItem.Type type) {
		return defense[index(type)];
	}

	@Override
	public int m_6646_() {
		return enchantability;
	}

	@Override
	public SoundEvent m_7344_() {
		return IafSoundRegistry.DRAGONSTEEL_ARMOR_EQUIP;
	}

	@Override
	public Ingredient m_6230_() {
		return repair.get();
	}

	@Override
	public String m_6082_() {
		return "iceandfire:" + name;
	}

	@Override
	public float m_6651_() {
		return toughness;
	}

	@Override
	public float m_6649_() {
		return knockbackResistance;
	}
}
