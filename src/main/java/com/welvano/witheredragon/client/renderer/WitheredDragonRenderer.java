/*
 * Renders a dragon entity with the shared fire dragon base model and one fixed texture for every
 * entity, swapping any LayerDragonEyes entries for a LayerWitherSkinOverlay; m_5478_ routes
 * texture lookups to getTextureLocation.
 */
package com.welvano.witheredragon.client.renderer;

import com.github.alexthe666.citadel.client.model.AdvancedEntityModel;
import com.github.alexthe666.iceandfire.client.IafClientSetup;
import com.github.alexthe666.iceandfire.client.render.entity.RenderDragonBase;
import com.github.alexthe666.iceandfire.client.render.entity.layer.LayerDragonEyes;
import com.github.alexthe666.iceandfire.entity.EntityDragonBase;
import com.welvano.witheredragon.client.renderer.layer.LayerWitherSkinOverlay;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public class WitheredDragonRenderer extends RenderDragonBase {

    /**
     * Every entity drawn by this renderer gets this one texture, whatever its state.
     */
    private static final ResourceLocation WITHERED_TEXTURE = new ResourceLocation("iceandfire", "textures/models/firedragon/fire_skeleton_5.png");

    public WitheredDragonRenderer(EntityRendererProvider.Context ctx) {
        super(ctx, (AdvancedEntityModel) IafClientSetup.FIRE_DRAGON_BASE_MODEL, 0);
        // Runs after super so it filters whatever the superclass constructor registered; every
        // LayerDragonEyes instance is dropped before the overlay is added.
        this.f_115291_.removeIf(layer -> layer instanceof LayerDragonEyes);
        this.m_115326_(new LayerWitherSkinOverlay(this));
    }

    public ResourceLocation getTextureLocation(EntityDragonBase entity) {
        return WITHERED_TEXTURE;
    }

    @Override
    public ResourceLocation m_5478_(Entity entity) {
        // The cast throws ClassCastException for any entity that is not an EntityDragonBase.
        return getTextureLocation((EntityDragonBase) entity);
    }
}
