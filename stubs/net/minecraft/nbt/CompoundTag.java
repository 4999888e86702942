// Stand-in for Minecraft's CompoundTag (host): a named map of NBT tags with typed getters that default when absent.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class CompoundTag implements Tag {
	/**
	 * Insertion order is kept here, so write emits keys as they were put; Minecraft's map is a
	 * HashMap with no set order.
	 */
	private final Map<String, Tag> tags = new LinkedHashMap<>();

	static CompoundTag readPayload(DataInput in) throws IOException {
		CompoundTag tag = new CompoundTag();
		// No depth or size limit applies while reading here, unlike Minecraft, which caps nesting
		// depth and counts bytes read.
		for (byte type; (type = in.readByte()) != TAG_END; ) tag.tags.put(in.readUTF(), Tag.read(type, in));
		return tag;
	}

	@Override
	public void write(DataOutput out) throws IOException {
		for (Map.Entry<String, Tag> e : tags.entrySet()) {
			out.writeByte(e.getValue().m_7060_());
			out.writeUTF(e.getKey());
			e.getValue().write(out);
		}
		out.writeByte(TAG_END);
	}

	@Override
	public byte m_7060_() { return TAG_COMPOUND; }

	public Tag m_128365_(String key, Tag value) { return tags.put(key, value); }

	public void m_128344_(String key, byte v) { tags.put(key, new NumericTag(TAG_BYTE, v)); }

	public void m_128376_(String key, short v) { tags.put(key, new NumericTag(TAG_SHORT, v)); }

	public void m_128405_(String key, int v) { tags.put(key, new NumericTag(TAG_INT, v)); }

	public void m_128350_(String key, float v) { tags.put(key, FloatTag.m_128566_(v)); }

	public void m_128347_(String key, double v) { tags.put(key, DoubleTag.m_128500_(v)); }

	public void m_128359_(String key, String v) { tags.put(key, new StringTag(v)); }

	public void m_128379_(String key, boolean v) { m_128344_(key, (byte) (v ? 1 : 0)); }

	public void m_128362_(String key, UUID v) {
		long hi = v.getMostSignificantBits(), lo = v.getLeastSignificantBits();
		tags.put(key, new IntArrayTag(new int[]{(int) (hi >> 32), (int) hi, (int) (lo >> 32), (int) lo}));
	}

	public boolean m_128441_(String key) { return tags.containsKey(key); }

	private NumericTag numeric(String key) { return tags.get(key) instanceof NumericTag n ? n : new NumericTag(TAG_INT, 0); }

	public byte m_128445_(String key) { return numeric(key).m_7063_(); }

	public short m_128448_(String key) { return numeric(key).m_7053_(); }

	public int m_128451_(String key) { return numeric(key).m_7047_(); }

	public float m_128457_(String key) { return numeric(key).m_7057_(); }

	public double m_128459_(String key) { return numeric(key).m_7061_(); }

	public boolean m_128471_(String key) { return m_128445_(key) != 0; }

	public String m_128461_(String key) { return tags.get(key) instanceof StringTag s ? s.value : ""; }

	public boolean m_128403_(String key) { return tags.get(key) instanceof IntArrayTag a && a.values.length == 4; }

	public UUID m_128342_(String key) {
		// Reads the first four ints without a length check; Minecraft throws unless the array
		// holds exactly four.
		int[] v = ((IntArrayTag) tags.get(key)).values;
		return new UUID((long) v[0] << 32 | v[1] & 0xFFFFFFFFL, (long) v[2] << 32 | v[3] & 0xFFFFFFFFL);
	}

	public CompoundTag m_128469_(String key) { return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag(); }

	public ListTag m_128437_(String key, int elementType) {
		return tags.get(key) instanceof ListTag list && (list.isEmpty() || list.m_7264_() == elementType) ? list : new ListTag();
	}

	public void m_128473_(String key) { tags.remove(key); }

	@Override
	public CompoundTag m_6426_() {
		CompoundTag copy = new CompoundTag();
		tags.forEach((k, v) -> copy.tags.put(k, v.m_6426_()));
		return copy;
	}

	@Override
	public boolean equals(Object o) { return o instanceof CompoundTag c && c.tags.equals(tags); }

	@Override
	public int hashCode() { return tags.hashCode(); }
}
