// Stand-in for Minecraft's ParticleOptions (host): what a particle spawn carries, here just its type.
package net.minecraft.core.particles;

public interface ParticleOptions {
	ParticleType<?> m_6012_();
}
