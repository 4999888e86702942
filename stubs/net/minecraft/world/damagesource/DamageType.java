// Stand-in for Minecraft's DamageType (host): a damage kind's message id and hunger exhaustion.
package net.minecraft.world.damagesource;

public record DamageType(String msgId, float exhaustion) {
}
