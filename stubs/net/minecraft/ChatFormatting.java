// Stand-in for Minecraft's ChatFormatting (host): the chat formats the mod names.
package net.minecraft;

public enum ChatFormatting {
	DARK_GRAY
}
