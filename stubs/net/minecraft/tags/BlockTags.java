// Stand-in for Minecraft's BlockTags (host): the block tags the mod reads; members are filled by Blocks.
package net.minecraft.tags;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public final class BlockTags {
	public static final TagKey<Block> f_13037_ = create(new ResourceLocation("small_flowers")), f_13040_ = create(new ResourceLocation("tall_flowers")),
			f_144274_ = create(new ResourceLocation("dirt"));

	public static TagKey<Block> create(ResourceLocation id) { return TagKey.m_203882_(ResourceKey.m_135788_(new ResourceLocation("block")), id); }
}
