/*
 * Draws a wither skin over a withered dragon as a second pass of the parent's model. It reads the
 * dragon's skin progress for this frame, picks the overlay by origin and stage, and uses that
 * progress as alpha.
 */
package com.welvano.witheredragon.client.renderer.layer;

import com.github.alexthe666.citadel.client.model.AdvancedEntityModel;
import com.github.alexthe666.iceandfire.entity.EntityDragonBase;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.welvano.witheredragon.client.renderer.WitheredDragonTextures;
import com.welvano.witheredragon.entity.IWitheredDragon;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

public class LayerWitherSkinOverlay extends RenderLayer<EntityDragonBase, AdvancedEntityModel<EntityDragonBase>>
{
    public LayerWitherSkinOverlay(RenderLayerParent<EntityDragonBase, AdvancedEntityModel<EntityDragonBase>> parent)
    {
        super(parent);
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight, EntityDragonBase entity,
                        float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks,
                        float netHeadYaw, float headPitch)
    {
        // Dragons not implementing IWitheredDragon get no overlay, so the layer does nothing on
        // them.
        if (!(entity instanceof IWitheredDragon dragon))
        {
            return;
        }

        float progress = dragon.getWitherSkinProgress(partialTicks);

        // Zero or negative progress means no skin yet, so no buffer is fetched for an invisible
        // pass.
        if (progress <= 0)
        {
            return;
        }

        // WitheredDragonTextures clamps origin and stage, so out-of-range values still resolve to
        // a texture.
        ResourceLocation texture = WitheredDragonTextures.witherSkin(dragon.getOriginType(), entity.getDragonStage());
        VertexConsumer vertexConsumer = buffer.m_6299_(RenderType.m_110473_(texture));

        // Color stays white and only alpha follows progress, so the skin fades in as progress
        // rises.
        this.m_117386_().m_7695_(poseStack, vertexConsumer, packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, progress);
    }
}
