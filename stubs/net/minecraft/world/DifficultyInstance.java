// Stand-in for Minecraft's DifficultyInstance (host): the local difficulty handed to a spawn (nothing here reads it).
package net.minecraft.world;

public class DifficultyInstance {
}
