// Stand-in for Minecraft's Abilities (host): a player's creative-mode building flag.
package net.minecraft.world.entity.player;

public class Abilities {
	public boolean f_35937_;
}
