// Stand-in for Minecraft's Tier (host): tool tier numbers; each SRG method and its plain-named twin default to each other, so an implementation overrides one of each pair.
package net.minecraft.world.item;

import net.minecraft.tags.TagKey;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.block.Block;

public interface Tier {
	default int m_6609_() { return getUses(); }
	default float m_6624_() { return getSpeed(); }
	default float m_6631_() { return getAttackDamageBonus(); }
	default int m_6601_() { return getEnchantmentValue(); }
	default Ingredient m_6282_() { return getRepairIngredient(); }
	default int getUses() { return m_6609_(); }
	default float getSpeed() { return m_6624_(); }
	default float getAttackDamageBonus() { return m_6631_(); }
	default int getEnchantmentValue() { return m_6601_(); }
	default Ingredient getRepairIngredient() { return m_6282_(); }
	default TagKey<Block> getIncorrectBlocksForDrops() { return null; }
}
