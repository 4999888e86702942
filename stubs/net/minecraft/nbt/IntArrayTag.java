// Stand-in for Minecraft's IntArrayTag (host): an NBT int array (UUIDs are stored as four ints).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

public class IntArrayTag implements Tag {
	final int[] values;

	IntArrayTag(int[] values) { this.values = values; }

	static IntArrayTag readPayload(DataInput in) throws IOException {
		// No size accounting here; Minecraft charges the array's bytes against a read quota.
		int[] v = new int[in.readInt()];
		for (int i = 0; i < v.length; i++) v[i] = in.readInt();
		return new IntArrayTag(v);
	}

	@Override
	public byte m_7060_() { return TAG_INT_ARRAY; }

	@Override
	public Tag m_6426_() { return new IntArrayTag(values.clone()); }

	@Override
	public void write(DataOutput out) throws IOException {
		out.writeInt(values.length);
		for (int v : values) out.writeInt(v);
	}

	@Override
	public boolean equals(Object o) { return o instanceof IntArrayTag t && Arrays.equals(t.values, values); }

	@Override
	public int hashCode() { return Arrays.hashCode(values); }
}
