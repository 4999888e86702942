// Stand-in for Minecraft's SoundSource (host): the sound categories the mod names.
package net.minecraft.sounds;

public enum SoundSource {
	BLOCKS, HOSTILE, NEUTRAL, PLAYERS
}
