// Stand-in for Minecraft's MobType (host): the creature kinds the mod names (undefined, undead).
package net.minecraft.world.entity;

public class MobType {
	public static final MobType f_21640_ = new MobType(), f_21641_ = new MobType();

	private MobType() {
	}
}
