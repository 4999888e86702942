// Stand-in for Minecraft's ParticleOptions (host): what a particle spawn carries.
package net.minecraft.core.particles;

public interface ParticleOptions {
}
