// Stand-in for Minecraft's Direction (host): the six block faces with their unit steps.
package net.minecraft.core;

public enum Direction {
	DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

	final int x, y, z;

	Direction(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }

	public static Direction nearest(double x, double y, double z) {
		Direction best = DOWN;
		for (Direction d : values()) if (d.x * x + d.y * y + d.z * z > best.x * x + best.y * y + best.z * z) best = d;
		return best;
	}
}
