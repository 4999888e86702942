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

	public ListTag() {
	}

	static ListTag readPayload(DataInput in) throws IOException {
		ListTag tag = new ListTag();
		byte elementType = in.readByte();
		int size = in.readInt();
		for (int i = 0; i < size; i++) tag.add(Tag.read(elementType, in));
		tag.type = elementType;
		return tag;
	}

	@Override
	public void write(DataOutput out) throws IOException {
		out.writeByte(list.isEmpty() ? TAG_END : type);
		out.writeInt(list.size());
		for (Tag t : list) t.write(out);
	}

	public byte m_7264_() {
		return type;
	}

	@Override
	public byte m_7060_() {
		return TAG_LIST;
	}

	private void accept(Tag t) {
		if (t.m_7060_() == TAG_END) throw new UnsupportedOperationException("Can't add an end tag to a list");
		if (type == TAG_END) {
			type = t.m_7060_();
		} else if (type != t.m_7060_()) {
			throw new UnsupportedOperationException("Trying to add tag of type " + t.m_7060_() + " to list of " + type);
		}
	}

	@Override
	public Tag get(int i) {
		return list.get(i);
	}

	@Override
	public Tag set(int i, Tag t) {
		accept(t);
		return list.set(i, t);
	}

	@Override
	public void add(int i, Tag t) {
		accept(t);
		list.add(i, t);
	}

	@Override
	public Tag remove(int i) {
		Tag t = list.remove(i);
		if (list.isEmpty()) type = TAG_END;
		return t;
	}

	@Override
	public int size() {
		return list.size();
	}

	public CompoundTag m_128728_(int i) {
		return i >= 0 && i < list.size() && list.get(i) instanceof CompoundTag c ? c : new CompoundTag();
	}

	public String m_128778_(int i) {
		return i >= 0 && i < list.size() && list.get(i) instanceof StringTag s ? s.m_7916_() : "";
	}

	public int m_128763_(int i) {
		return i >= 0 && i < list.size() && list.get(i) instanceof IntTag n ? n.m_7047_() : 0;
	}

	public double m_128772_(int i) {
		return i >= 0 && i < list.size() && list.get(i) instanceof DoubleTag n ? n.m_7061_() : 0.0;
	}

	public float m_128775_(int i) {
		return i >= 0 && i < list.size() && list.get(i) instanceof FloatTag n ? n.m_7057_() : 0.0f;
	}

	@Override
	public ListTag m_6426_() {
		ListTag copy = new ListTag();
		for (Tag t : list) copy.add(t.m_6426_());
		return copy;
	}

	@Override
	public String m_7916_() {
		return list.toString();
	}

	@Override
	public String toString() {
		return m_7916_();
	}
}
