// Stand-in for Minecraft's RandomSource (host): a seedable random number source over java.util.Random.
package net.minecraft.util;

import java.util.Random;

/**
 * Minecraft's RandomSource is an interface, not a java.util.Random subclass.
 */
public class RandomSource extends Random {
	private RandomSource(long seed) { super(seed); }

	public static RandomSource m_216327_() { return new RandomSource(new Random().nextLong()); }

	public static RandomSource m_216335_(long seed) { return new RandomSource(seed); }

	public int m_188503_(int bound) { return nextInt(bound); }

	public long m_188505_() { return nextLong(); }

	public boolean m_188499_() { return nextBoolean(); }

	public float m_188501_() { return nextFloat(); }

	public double m_188500_() { return nextDouble(); }
}
