// Stand-in for Minecraft's Tag (host): an NBT value with its type id, copy and binary form.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public interface Tag {
	int TAG_END = 0, TAG_BYTE = 1, TAG_SHORT = 2, TAG_INT = 3, TAG_FLOAT = 5, TAG_DOUBLE = 6, TAG_STRING = 8, TAG_LIST = 9,
			TAG_COMPOUND = 10, TAG_INT_ARRAY = 11;

	byte m_7060_();

	Tag m_6426_();

	void write(DataOutput out) throws IOException;

	/**
	 * Long, byte-array and long-array ids, which Minecraft supports, throw IOException here.
	 */
	static Tag read(byte type, DataInput in) throws IOException {
		return switch (type) {
			case TAG_BYTE -> new NumericTag(type, in.readByte());
			case TAG_SHORT -> new NumericTag(type, in.readShort());
			case TAG_INT -> new NumericTag(type, in.readInt());
			case TAG_FLOAT -> FloatTag.m_128566_(in.readFloat());
			case TAG_DOUBLE -> DoubleTag.m_128500_(in.readDouble());
			case TAG_STRING -> new StringTag(in.readUTF());
			case TAG_LIST -> ListTag.readPayload(in);
			case TAG_COMPOUND -> CompoundTag.readPayload(in);
			case TAG_INT_ARRAY -> IntArrayTag.readPayload(in);
			default -> throw new IOException("Unknown NBT tag type " + type);
		};
	}
}
