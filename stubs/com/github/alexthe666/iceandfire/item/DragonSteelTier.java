// Stand-in for the dragon mod's DragonSteelTier (host): the dragonsteel block tag and the dragonsteel tool tier.
package com.github.alexthe666.iceandfire.item;

import java.util.List;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.ForgeTier;
import net.minecraftforge.common.TierSortingRegistry;

public final class DragonSteelTier {
	public static final TagKey<Block> DRAGONSTEEL_TIER_TAG = TagKey.m_203882_(Registries.BLOCK, new ResourceLocation("iceandfire", "needs_dragonsteel"));
	public static final Tier DRAGONSTEEL_TIER = TierSortingRegistry.registerTier(new ForgeTier(4, 8000, 10, 20, 10, DRAGONSTEEL_TIER_TAG,
			() -> Ingredient.m_43929_(IafItemRegistry.INGOTS.stream().map(o -> o.get()).toArray(Item[]::new))),
			new ResourceLocation("iceandfire", "dragonsteel"), List.of(Tiers.NETHERITE), List.of());
}
