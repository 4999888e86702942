/*
 * Renders Ice and Fire dragon skull entities with this mod's withered textures. It reuses the
 * parent renderer's fire, ice and lightning base models and only swaps the texture chosen for each
 * skull.
 */
package com.welvano.witheredragon.client.renderer;

import com.github.alexthe666.iceandfire.client.IafClientSetup;
import com.github.alexthe666.iceandfire.client.render.entity.RenderDragonSkull;
import com.github.alexthe666.iceandfire.entity.EntityDragonSkull;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class WitheredDragonSkullRenderer extends RenderDragonSkull
{
    private static final ResourceLocation FIRE_TEXTURE = new ResourceLocation("witheredragon", "textures/entity/dragon_skull/withered_fire_dragon_skull.png");
    private static final ResourceLocation ICE_TEXTURE = new ResourceLocation("witheredragon", "textures/entity/dragon_skull/withered_ice_dragon_skull.png");
    private static final ResourceLocation LIGHTNING_TEXTURE = new ResourceLocation("witheredragon", "textures/entity/dragon_skull/withered_lightning_dragon_skull.png");

    public WitheredDragonSkullRenderer(EntityRendererProvider.Context context)
    {
        super(context, IafClientSetup.FIRE_DRAGON_BASE_MODEL, IafClientSetup.ICE_DRAGON_BASE_MODEL, IafClientSetup.LIGHTNING_DRAGON_BASE_MODEL);
    }

    @Override
    public ResourceLocation getTextureLocation(EntityDragonSkull entity)
    {
        // Type 1 maps to ice and 2 to lightning. Every other value, including 0 or any
        // out-of-range code, falls through to the fire texture, so an unknown type still gets a
        // texture.
        return switch (entity.getDragonType())
        {
            case 1 -> ICE_TEXTURE;
            case 2 -> LIGHTNING_TEXTURE;
            default -> FIRE_TEXTURE;
        };
    }
}
