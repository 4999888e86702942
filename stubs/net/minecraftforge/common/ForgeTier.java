// Stand-in for Forge's ForgeTier (host): a tool tier from plain numbers, a block tag and a lazy repair ingredient.
package net.minecraftforge.common;

import java.util.function.Supplier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.block.Block;

// Components are named after the Tier methods they answer (level, uses, speed, damage bonus, enchantability).
public record ForgeTier(int m_6604_, int m_6609_, float m_6624_, float m_6631_, int m_6601_, TagKey<Block> tag,
		Supplier<Ingredient> repairIngredient) implements Tier {
	@Override
	public Ingredient m_6282_() { return repairIngredient.get(); }
}
