// Stand-in for Minecraft's WitherSkeletonRenderer (host): the skeleton renderer with the wither skeleton texture.
package net.minecraft.client.renderer.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.AbstractSkeleton;

public class WitherSkeletonRenderer extends SkeletonRenderer {
	private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/skeleton/wither_skeleton.png");

	public WitherSkeletonRenderer(EntityRendererProvider.Context context) { super(context); }

	@Override
	public ResourceLocation m_5478_(AbstractSkeleton entity) { return TEXTURE; }
}
