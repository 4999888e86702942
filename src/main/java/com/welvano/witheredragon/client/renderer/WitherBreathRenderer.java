/*
 * Gives the wither breath entity a renderer that only names a texture and adds no drawing of its
 * own.
 */
package com.welvano.witheredragon.client.renderer;

import com.welvano.witheredragon.entity.EntityWitherBreath;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * Renderer registered for the wither breath entity; the breath itself is drawn as particles.
 */
public class WitherBreathRenderer extends EntityRenderer<EntityWitherBreath> {

    /**
     * Being a static ResourceLocation field, this is picked up by AssetsTest, which requires the
     * file to exist under the mod's assets.
     */
    private static final ResourceLocation TEXTURE =
            new ResourceLocation("witheredragon", "textures/entity/wither_breath.png");

    public WitherBreathRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation m_5478_(EntityWitherBreath entity) {
        return TEXTURE;
    }
}
