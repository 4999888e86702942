// Stand-in for Minecraft's FriendlyByteBuf (host): a growable byte buffer with var-ints, block positions and item stacks (id, count, NBT).
package net.minecraft.network;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class FriendlyByteBuf {
	private byte[] data = new byte[64];
	private int readerIndex, writerIndex;

	private FriendlyByteBuf writeByte(int b) {
		if (writerIndex == data.length) data = Arrays.copyOf(data, data.length * 2);
		data[writerIndex++] = (byte) b;
		return this;
	}

	private byte readByte() {
		if (readerIndex >= writerIndex) throw new IndexOutOfBoundsException("Nothing left to read at " + readerIndex);
		return data[readerIndex++];
	}

	private FriendlyByteBuf writeInt(int v) {
		for (int s = 24; s >= 0; s -= 8) writeByte(v >> s);
		return this;
	}

	private int readInt() {
		int v = 0;
		for (int i = 0; i < 4; i++) v = v << 8 | readByte() & 0xFF;
		return v;
	}

	public FriendlyByteBuf m_130130_(int value) {
		for (; (value & ~0x7F) != 0; value >>>= 7) writeByte(value & 0x7F | 0x80);
		return writeByte(value);
	}

	public int m_130242_() {
		int value = 0;
		for (int shift = 0; ; shift += 7) {
			byte b = readByte();
			value |= (b & 0x7F) << shift;
			if ((b & 0x80) == 0) return value;
		}
	}

	/**
	 * Writes three 4-byte ints, 12 bytes in all, whereas Minecraft packs the position into a
	 * single long.
	 */
	public FriendlyByteBuf m_130064_(BlockPos pos) { return writeInt(pos.m_123341_()).writeInt(pos.m_123342_()).writeInt(pos.m_123343_()); }

	public BlockPos m_130135_() { return new BlockPos(readInt(), readInt(), readInt()); }

	// Item stacks: present flag, then item id, count and tag (a present flag and the compound's payload).
	public FriendlyByteBuf m_130055_(ItemStack stack) {
		if (stack.m_41619_()) return writeByte(0);
		writeByte(1);
		// The item goes as its registry name in UTF-8 ended by a zero byte, whereas Minecraft
		// writes the item's numeric registry id as a var-int.
		for (byte b : ForgeRegistries.ITEMS.getKey(stack.m_41720_()).toString().getBytes(StandardCharsets.UTF_8)) writeByte(b);
		writeByte(0).writeByte(stack.m_41613_());
		CompoundTag tag = stack.m_41783_();
		if (tag == null) return writeByte(0);
		writeByte(1);
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			tag.write(new DataOutputStream(bytes));
			for (byte b : bytes.toByteArray()) writeByte(b);
			return this;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public ItemStack m_130267_() {
		if (readByte() == 0) return ItemStack.f_41583_;
		int start = readerIndex;
		while (readByte() != 0) ;
		Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(new String(data, start, readerIndex - 1 - start, StandardCharsets.UTF_8)));
		int count = readByte();
		ItemStack stack = item == null ? ItemStack.f_41583_ : new ItemStack(item, count);
		if (readByte() != 0) {
			try {
				ByteArrayInputStream bytes = new ByteArrayInputStream(data, readerIndex, writerIndex - readerIndex);
				CompoundTag tag = (CompoundTag) Tag.read((byte) Tag.TAG_COMPOUND, new DataInputStream(bytes));
				readerIndex = writerIndex - bytes.available();
				if (!stack.m_41619_()) stack.m_41751_(tag);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		return stack;
	}
}
