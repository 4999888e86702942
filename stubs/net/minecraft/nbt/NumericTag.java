// Stand-in for Minecraft's NumericTag (host): a byte, short, int, float or double NBT tag readable as any numeric type.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

/**
 * One class serves every numeric type here, while Minecraft has a separate subclass for each, such
 * as IntTag or DoubleTag.
 */
public class NumericTag implements Tag {
	private final byte type;
	private final Number value;

	NumericTag(int type, Number value) { this.type = (byte) type; this.value = value; }

	@Override
	public byte m_7060_() { return type; }

	@Override
	public Tag m_6426_() { return this; }

	public int m_7047_() { return value.intValue(); }

	public short m_7053_() { return value.shortValue(); }

	public byte m_7063_() { return value.byteValue(); }

	public double m_7061_() { return value.doubleValue(); }

	public float m_7057_() { return value.floatValue(); }

	@Override
	public void write(DataOutput out) throws IOException {
		switch (type) {
			case TAG_BYTE -> out.writeByte(value.byteValue());
			case TAG_SHORT -> out.writeShort(value.shortValue());
			case TAG_INT -> out.writeInt(value.intValue());
			case TAG_FLOAT -> out.writeFloat(value.floatValue());
			default -> out.writeDouble(value.doubleValue());
		}
	}

	@Override
	public boolean equals(Object o) { return o instanceof NumericTag n && n.type == type && n.value.equals(value); }

	@Override
	public int hashCode() { return value.hashCode(); }
}
