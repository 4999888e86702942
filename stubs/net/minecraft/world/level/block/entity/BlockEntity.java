// Stand-in for Minecraft's BlockEntity (host): per-position block data with its type, level link, change count and NBT save/load.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BlockEntity {
	private final BlockEntityType<?> type;
	protected Level f_58857_;
	protected final BlockPos f_58858_;
	private int changes;

	public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { this.type = type; f_58858_ = pos; }

	public BlockEntityType<?> m_58903_() { return type; }

	public void m_142339_(Level level) { f_58857_ = level; }

	public BlockPos m_58899_() { return f_58858_; }

	public void m_6596_() { changes++; }

	// How many times setChanged was called (what the game would mark its chunk dirty for).
	public int changes() { return changes; }

	// The base block entity keeps no data of its own.
	protected void m_183515_(CompoundTag tag) {
	}

	public void m_142466_(CompoundTag tag) {
	}

	public final CompoundTag m_187482_() {
		CompoundTag tag = new CompoundTag();
		m_183515_(tag);
		return tag;
	}
}
