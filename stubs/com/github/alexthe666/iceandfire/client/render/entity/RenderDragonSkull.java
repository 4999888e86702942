// Stand-in for the dragon mod's RenderDragonSkull (host): draws a placed skull with the model of its dragon type.
package com.github.alexthe666.iceandfire.client.render.entity;

import com.github.alexthe666.citadel.client.model.AdvancedEntityModel;
import com.github.alexthe666.iceandfire.entity.EntityDragonSkull;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

public class RenderDragonSkull extends EntityRenderer<EntityDragonSkull> {
	private final AdvancedEntityModel<?>[] models;

	public RenderDragonSkull(EntityRendererProvider.Context context, AdvancedEntityModel<?> fireModel, AdvancedEntityModel<?> iceModel, AdvancedEntityModel<?> lightningModel) {
		super(context);
		models = new AdvancedEntityModel<?>[]{fireModel, iceModel, lightningModel};
	}

	private static int type(EntityDragonSkull skull) { return Math.max(0, Math.min(2, skull.getDragonType())); }

	public ResourceLocation getTextureLocation(EntityDragonSkull skull) {
		return RenderDragonBase.texture(type(skull), RenderDragonBase.ELEMENTS[type(skull)] + "_skeleton_" + Math.max(1, Math.min(5, skull.getStage())));
	}

	@Override
	public ResourceLocation m_5478_(EntityDragonSkull skull) { return getTextureLocation(skull); }

	@Override
	public void m_7392_(EntityDragonSkull skull, float yaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffers, int packedLight) {
		super.m_7392_(skull, yaw, partialTicks, poseStack, buffers, packedLight);
		poseStack.m_85836_();
		models[type(skull)].m_7695_(poseStack, buffers.m_6299_(RenderType.m_110458_(m_5478_(skull))), packedLight, OverlayTexture.f_118083_, 1, 1, 1, 1);
		poseStack.m_85849_();
	}
}
