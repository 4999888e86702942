// Stand-in for Minecraft's ParticleType (host): a particle kind.
package net.minecraft.core.particles;

public class ParticleType<T extends ParticleOptions> {
}
