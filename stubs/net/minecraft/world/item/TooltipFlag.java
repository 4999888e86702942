// Stand-in for Minecraft's TooltipFlag (host): how tooltips are shown (normal only here).
package net.minecraft.world.item;

public interface TooltipFlag {
	TooltipFlag NORMAL = new TooltipFlag() {};
}
