// Stand-in for Minecraft's NbtUtils (host): UUID to and from a four-int array tag.
package net.minecraft.nbt;

import java.util.UUID;

public class NbtUtils {
	public static IntArrayTag m_129226_(UUID uuid) {
		long hi = uuid.getMostSignificantBits(), lo = uuid.getLeastSignificantBits();
		return new IntArrayTag(new int[]{(int) (hi >> 32), (int) hi, (int) (lo >> 32), (int) lo});
	}

	public static UUID m_129233_(Tag tag) {
		if (!(tag instanceof IntArrayTag arr) || arr.m_128648_().length != 4) {
			throw new IllegalArgumentException("Expected UUID-Array to be of length 4, but found " + tag);
		}
		int[] v = arr.m_128648_();
		long hi = ((long) v[0] << 32) | (v[1] & 0xFFFFFFFFL);
		long lo = ((long) v[2] << 32) | (v[3] & 0xFFFFFFFFL);
		return new UUID(hi, lo);
	}
}
