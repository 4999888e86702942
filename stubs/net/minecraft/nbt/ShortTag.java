// Stand-in for Minecraft's ShortTag (host): an NBT short value.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public class ShortTag extends NumericTag {
	private final short value;

	private ShortTag(short value) {
		this.value = value;
	}

	public static ShortTag m_129258_(short value) {
		return new ShortTag(value);
	}

	@Override
	public Number m_8103_() {
		return value;
	}

	@Override
	public byte m_7060_() {
		return TAG_SHORT;
	}

	@Override
	public String m_7916_() {
		return value + "s";
	}

	@Override
	public void write(DataOutput out) throws IOException {
		out.writeShort(value);
	}
}
