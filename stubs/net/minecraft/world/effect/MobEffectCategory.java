// Stand-in for Minecraft's MobEffectCategory (host): beneficial, harmful or neutral.
package net.minecraft.world.effect;

public enum MobEffectCategory { BENEFICIAL, HARMFUL, NEUTRAL }
