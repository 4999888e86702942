// Stand-in for Minecraft's EntityDataSerializers (host): the value kinds entities sync.
package net.minecraft.network.syncher;

import java.util.Optional;
import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public class EntityDataSerializers {
	public static final EntityDataSerializer<Byte> f_135027_ = v -> v;
	public static final EntityDataSerializer<Integer> f_135028_ = v -> v;
	public static final EntityDataSerializer<Float> f_135029_ = v -> v;
	public static final EntityDataSerializer<String> f_135030_ = v -> v;
	public static final EntityDataSerializer<ItemStack> f_135033_ = ItemStack::m_41777_;
	public static final EntityDataSerializer<Boolean> f_135035_ = v -> v;
	public static final EntityDataSerializer<BlockPos> f_135038_ = v -> v;
	public static final EntityDataSerializer<Optional<UUID>> f_135041_ = v -> v;
	public static final EntityDataSerializer<CompoundTag> f_135042_ = CompoundTag::m_6426_;

	public static final EntityDataSerializer<Byte> BYTE = f_135027_;
	public static final EntityDataSerializer<Integer> INT = f_135028_;
	public static final EntityDataSerializer<Float> FLOAT = f_135029_;
	public static final EntityDataSerializer<String> STRING = f_135030_;
	public static final EntityDataSerializer<ItemStack> ITEM_STACK = f_135033_;
	public static final EntityDataSerializer<Boolean> BOOLEAN = f_135035_;
	public static final EntityDataSerializer<BlockPos> BLOCK_POS = f_135038_;
	public static final EntityDataSerializer<Optional<UUID>> OPTIONAL_UUID = f_135041_;
	public static final EntityDataSerializer<CompoundTag> COMPOUND_TAG = f_135042_;
}
