// Stand-in for Minecraft's IntArrayTag (host): an NBT int array (UUIDs are stored as four ints).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

public class IntArrayTag implements Tag {
	private final int[] values;

	public IntArrayTag(int[] values) {
		this.values = values.clone();
	}

	static IntArrayTag readPayload(DataInput in) throws IOException {
		int[] v = new int[in.readInt()];
		for (int i = 0; i < v.length; i++) v[i] = in.readInt();
		return new IntArrayTag(v);
	}

	public int[] m_128648_() {
		return values.clone();
	}

	@Override
	public byte m_7060_() {
		return TAG_INT_ARRAY;
	}

	@Override
	public Tag m_6426_() {
		return new IntArrayTag(values);
	}

	@Override
	public String m_7916_() {
		return Arrays.toString(values);
	}

	@Override
	public void write(DataOutput out) throws IOException {
		out.writeInt(values.length);
		for (int v : values) out.writeInt(v);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof IntArrayTag t && Arrays.equals(t.values, values);
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(values);
	}

	@Override
	public String toString() {
		return "[I;" + m_7916_().substring(1);
	}
}
