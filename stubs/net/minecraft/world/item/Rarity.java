// Stand-in for Minecraft's Rarity (host): item rarity tiers.
package net.minecraft.world.item;

public enum Rarity { COMMON, UNCOMMON, RARE, EPIC }
