// Stand-in for Minecraft's EntityDimensions (host): width and height.
package net.minecraft.world.entity;

import net.minecraft.world.phys.AABB;

public class EntityDimensions {
	public final float f_20377_, f_20378_;

	private EntityDimensions(float width, float height) {
		f_20377_ = width;
		f_20378_ = height;
	}

	public static EntityDimensions m_20395_(float width, float height) { return new EntityDimensions(width, height); }

	public AABB m_20393_(double x, double y, double z) {
		double half = f_20377_ / 2.0;
		return new AABB(x - half, y, z - half, x + half, y + f_20378_, z + half);
	}
}
