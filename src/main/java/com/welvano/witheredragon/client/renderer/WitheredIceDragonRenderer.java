package com.welvano.witheredragon.client.renderer;

import com.github.alexthe666.citadel.client.model.AdvancedEntityModel;
import com.github.alexthe666.iceandfire.client.IafClientSetup;
import com.github.alexthe666.iceandfire.client.render.entity.RenderDragonBase;
import com.github.alexthe666.iceandfire.client.render.entity.layer.LayerDragonEyes;
import com.github.alexthe666.iceandfire.entity.EntityDragonBase;
import com.welvano.witheredragon.client.renderer.layer.LayerWitherSkinOverlay;
import com.welvano.witheredragon.entity.IWitheredDragon;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * Ice-type withered dragon: Ice and Fire's ice dragon model with its skeleton texture, plus the
 * wither skin drawn on top.
 */
public class WitheredIceDragonRenderer extends RenderDragonBase
{
    public WitheredIceDragonRenderer(EntityRendererProvider.Context context)
    {
        super(context, (AdvancedEntityModel) IafClientSetup.ICE_DRAGON_BASE_MODEL, 0);

        // Drop IaF's eye layer and add the wither skin overlay.
        this.f_115291_.removeIf(layer -> layer instanceof LayerDragonEyes);
        this.m_115326_(new LayerWitherSkinOverlay(this));
    }

    @Override
    public ResourceLocation getTextureLocation(EntityDragonBase dragon)
    {
        // The ice origin picks its row of the texture tables, and the dragon's own stage picks
        // the skeleton entry within it.
        return WitheredDragonTextures.skeleton(IWitheredDragon.ORIGIN_ICE, dragon.getDragonStage());
    }
}
