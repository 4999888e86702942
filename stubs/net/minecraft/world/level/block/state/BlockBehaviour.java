// Stand-in for Minecraft's BlockBehaviour (host): a block's settings and its overridable use behaviour.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public abstract class BlockBehaviour {
	protected final Properties properties;

	protected BlockBehaviour(Properties properties) { this.properties = properties; }

	public Properties properties() { return properties; }

	public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
		return InteractionResult.PASS;
	}

	public static class Properties {
		float strength;
		boolean hasCollision = true, isAir;

		public static Properties m_284310_() { return new Properties(); }

		public Properties m_60978_(float strength) {
			this.strength = strength;
			return this;
		}

		public Properties m_60910_() {
			hasCollision = false;
			return this;
		}

		// Marks the block as air (what the game's air blocks are built with).
		public Properties air() {
			isAir = true;
			return this;
		}
	}
}
