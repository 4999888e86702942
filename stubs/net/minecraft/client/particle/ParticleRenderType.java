// Stand-in for Minecraft's ParticleRenderType (host): the sheet a particle is drawn with.
package net.minecraft.client.particle;

public final class ParticleRenderType {
	public static final ParticleRenderType f_107431_ = new ParticleRenderType();
	private ParticleRenderType() {}
}
