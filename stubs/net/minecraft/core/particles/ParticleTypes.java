// Stand-in for Minecraft's ParticleTypes (host): the vanilla particle kinds the mod spawns.
package net.minecraft.core.particles;

public class ParticleTypes {
	public static final SimpleParticleType f_123745_ = new SimpleParticleType(false), f_123755_ = new SimpleParticleType(false);
}
