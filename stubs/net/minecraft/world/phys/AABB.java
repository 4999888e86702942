// Stand-in for Minecraft's AABB (host): an axis-aligned box with sizes, inflation and overlap.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

public class AABB {
	/**
	 * The corners are private in this stub, while Minecraft's AABB exposes them as public fields.
	 */
	private final double x0, y0, z0, x1, y1, z1;

	public AABB(double x1, double y1, double z1, double x2, double y2, double z2) {
		x0 = Math.min(x1, x2); y0 = Math.min(y1, y2); z0 = Math.min(z1, z2);
		this.x1 = Math.max(x1, x2); this.y1 = Math.max(y1, y2); this.z1 = Math.max(z1, z2);
	}

	public AABB(BlockPos p) { this(p.m_123341_(), p.m_123342_(), p.m_123343_(), p.m_123341_() + 1, p.m_123342_() + 1, p.m_123343_() + 1); }

	public double m_82362_() { return x1 - x0; }

	public double m_82376_() { return y1 - y0; }

	public double m_82385_() { return z1 - z0; }

	public AABB m_82400_(double d) { return new AABB(x0 - d, y0 - d, z0 - d, x1 + d, y1 + d, z1 + d); }

	public boolean m_82381_(AABB o) { return x0 < o.x1 && x1 > o.x0 && y0 < o.y1 && y1 > o.y0 && z0 < o.z1 && z1 > o.z0; }
}
