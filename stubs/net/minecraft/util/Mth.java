// Stand-in for Minecraft's Mth (host): the math helpers the mod and stand-in call.
package net.minecraft.util;

public class Mth {
	public static float m_14036_(float v, float min, float max) { return v < min ? min : Math.min(v, max); }

	public static int m_14045_(int v, int min, int max) { return v < min ? min : Math.min(v, max); }

	public static float m_14179_(float delta, float start, float end) { return start + delta * (end - start); }

	public static int m_14107_(double v) { return (int) Math.floor(v); }
}
