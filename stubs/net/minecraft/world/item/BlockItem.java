// Stand-in for Minecraft's BlockItem (host): the item form of a block; using it on a block face places the block there.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

public class BlockItem extends Item {
	private final Block block;

	public BlockItem(Block block, Item.Properties properties) {
		super(properties);
		this.block = block;
		Block.linkItem(block, this);
	}

	// Named as its block is: block.<namespace>.<path>.
	@Override
	public String m_5524_() {
		ResourceLocation key = ForgeRegistries.BLOCKS.getKey(block);
		return key == null ? super.m_5524_() : "block." + key.m_135827_() + "." + key.m_135815_().replace('/', '.');
	}

	@Override
	public InteractionResult m_6225_(UseOnContext context) {
		Level level = context.m_43725_();
		BlockPos pos = context.m_8083_().m_121945_(context.m_43719_());
		// This stub places only into air at the neighbouring position, using the default state;
		// Minecraft can place into a replaceable clicked block and checks collisions.
		if (!level.m_8055_(pos).m_60795_()) return InteractionResult.FAIL;
		if (!level.f_46443_) {
			if (!level.m_46597_(pos, block.m_49966_())) return InteractionResult.FAIL;
			Player player = context.m_43723_();
			if (player == null || !player.m_150110_().f_35937_) context.m_43722_().m_41774_(1);
		}
		return InteractionResult.m_19078_(level.f_46443_);
	}
}
