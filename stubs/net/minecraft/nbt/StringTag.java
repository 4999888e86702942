// Stand-in for Minecraft's StringTag (host): an NBT string value.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public class StringTag implements Tag {
	final String value;

	/**
	 * Null is accepted here, but Minecraft's StringTag constructor rejects it.
	 */
	StringTag(String value) { this.value = value; }

	@Override
	public byte m_7060_() { return TAG_STRING; }

	@Override
	public Tag m_6426_() { return this; }

	@Override
	public void write(DataOutput out) throws IOException { out.writeUTF(value); }

	@Override
	public boolean equals(Object o) { return o instanceof StringTag s && s.value.equals(value); }

	@Override
	public int hashCode() { return value.hashCode(); }
}
