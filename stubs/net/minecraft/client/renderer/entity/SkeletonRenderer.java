// Stand-in for Minecraft's SkeletonRenderer (host): the skeleton model with the vanilla skeleton texture.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.SkeletonModel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.AbstractSkeleton;

public class SkeletonRenderer extends MobRenderer<AbstractSkeleton, SkeletonModel<AbstractSkeleton>> {
	private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/skeleton/skeleton.png");

	/**
	 * No layers are added here; Minecraft's version adds held-item and armour layers.
	 */
	public SkeletonRenderer(EntityRendererProvider.Context context) { super(context, new SkeletonModel<>(), 0.5F); }

	@Override
	public ResourceLocation m_5478_(AbstractSkeleton entity) { return TEXTURE; }
}
