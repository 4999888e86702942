// Stand-in for the dragon mod's LayerDragonEyes (host): draws the glowing eyes of a living dragon.
package com.github.alexthe666.iceandfire.client.render.entity.layer;

import com.github.alexthe666.citadel.client.model.AdvancedEntityModel;
import com.github.alexthe666.iceandfire.client.render.entity.RenderDragonBase;
import com.github.alexthe666.iceandfire.entity.EntityDragonBase;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;

public class LayerDragonEyes<T extends EntityDragonBase> extends RenderLayer<T, AdvancedEntityModel<T>> {
	private final RenderDragonBase<T> renderer;

	public LayerDragonEyes(RenderDragonBase<T> renderer) {
		super(renderer);
		this.renderer = renderer;
	}

	@Override
	public void m_6494_(PoseStack poseStack, MultiBufferSource buffers, int packedLight, T dragon, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
		if (!dragon.isModelDead())
			m_117386_().m_7695_(poseStack, buffers.m_6299_(RenderType.m_110488_(renderer.getEyesTexture(dragon))), 15728880, OverlayTexture.f_118083_, 1, 1, 1, 1);
	}
}
