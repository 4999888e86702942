// Stand-in for Minecraft's Tiers (host): the vanilla tool tiers with their numbers and repair items.
package net.minecraft.world.item;

import java.util.function.Supplier;
import net.minecraft.world.item.crafting.Ingredient;

public enum Tiers implements Tier {
	/**
	 * Wood and stone repair with the empty ingredient here, which matches only empty stacks;
	 * Minecraft repairs them with planks and stone tool materials.
	 */
	WOOD(59, 2.0F, 0.0F, 15, () -> Ingredient.f_43901_),
	STONE(131, 4.0F, 1.0F, 5, () -> Ingredient.f_43901_),
	IRON(250, 6.0F, 2.0F, 14, () -> Ingredient.m_43929_(Items.IRON_INGOT)),
	DIAMOND(1561, 8.0F, 3.0F, 10, () -> Ingredient.m_43929_(Items.DIAMOND)),
	GOLD(32, 12.0F, 0.0F, 22, () -> Ingredient.m_43929_(Items.GOLD_INGOT)),
	NETHERITE(2031, 9.0F, 4.0F, 15, () -> Ingredient.m_43929_(Items.NETHERITE_INGOT));

	private final int uses, enchantmentValue;
	private final float speed, damage;
	private final Supplier<Ingredient> repairIngredient;

	Tiers(int uses, float speed, float damage, int enchantmentValue, Supplier<Ingredient> repairIngredient) {
		this.uses = uses;
		this.speed = speed;
		this.damage = damage;
		this.enchantmentValue = enchantmentValue;
		this.repairIngredient = repairIngredient;
	}

	@Override public int m_6609_() { return uses; }
	@Override public float m_6624_() { return speed; }
	@Override public float m_6631_() { return damage; }
	@Override public int m_6601_() { return enchantmentValue; }
	@Override public Ingredient m_6282_() { return repairIngredient.get(); }
}
