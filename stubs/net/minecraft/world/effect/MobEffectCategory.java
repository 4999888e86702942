// Stand-in for Minecraft's MobEffectCategory (host): beneficial or harmful.
package net.minecraft.world.effect;

public enum MobEffectCategory { BENEFICIAL, HARMFUL }
