// Stand-in for Minecraft's ListTag (host): an NBT list whose elements share one tag type.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class ListTag extends AbstractList<Tag> implements Tag {
	private final List<Tag> list = new ArrayList<>();
	private byte type = TAG_END;

	static ListTag readPayload(DataInput in) throws IOException {
		ListTag tag = new ListTag();
		byte elementType = in.readByte();
		for (int i = in.readInt(); i > 0; i--) tag.add(Tag.read(elementType, in));
		return tag;
	}

	@Override
	public void write(DataOutput out) throws IOException {
		out.writeByte(type);
		out.writeInt(list.size());
		for (Tag t : list) t.write(out);
	}

	public byte m_7264_() { return type; }

	@Override
	public byte m_7060_() { return TAG_LIST; }

	@Override
	public Tag get(int i) { return list.get(i); }

	@Override
	public void add(int i, Tag t) {
		// Later elements of another type are accepted here; Minecraft throws
		// UnsupportedOperationException for them.
		if (type == TAG_END) type = t.m_7060_();
		list.add(i, t);
	}

	@Override
	public int size() { return list.size(); }

	/**
	 * Negative indexes throw here; Minecraft returns the default.
	 */
	public CompoundTag m_128728_(int i) { return i < size() && list.get(i) instanceof CompoundTag c ? c : new CompoundTag(); }

	public double m_128772_(int i) { return i < size() && list.get(i) instanceof DoubleTag n ? n.m_7061_() : 0.0; }

	public float m_128775_(int i) { return i < size() && list.get(i) instanceof FloatTag n ? n.m_7057_() : 0.0f; }

	@Override
	public ListTag m_6426_() {
		ListTag copy = new ListTag();
		for (Tag t : list) copy.add(t.m_6426_());
		return copy;
	}
}
