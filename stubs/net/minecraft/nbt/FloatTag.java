// Stand-in for Minecraft's FloatTag (host): an NBT float value.
package net.minecraft.nbt;

public class FloatTag extends NumericTag {
	private FloatTag(float value) { super(TAG_FLOAT, value); }

	public static FloatTag m_128566_(float value) { return new FloatTag(value); }
}
