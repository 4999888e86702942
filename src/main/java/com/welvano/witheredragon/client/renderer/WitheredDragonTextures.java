package com.welvano.witheredragon.client.renderer;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

/**
 * Lookup tables for skeleton and wither skin textures, indexed by type (0 fire, 1 ice, 2
 * lightning) and then by stage.
 */
public final class WitheredDragonTextures
{
    private static final int STAGES = 5;

    private static final String[] NAMES = {"fire", "ice", "lightning"};
    /**
     * Must keep the same length and order as NAMES. The renderers pass the type as an origin code
     * of IWitheredDragon, so reordering either array swaps dragons.
     */
    private static final String[] IAF_FOLDERS = {"firedragon", "icedragon", "lightningdragon"};

    private static final ResourceLocation[][] SKELETON = new ResourceLocation[NAMES.length][STAGES];
    private static final ResourceLocation[][] WITHER_SKIN = new ResourceLocation[NAMES.length][STAGES];

    static
    {
        for (int type = 0; type < NAMES.length; type++)
        {
            // Stages are 1-based in the file names and 0-based in the arrays. For example, type 1,
            // stage 4 gives icedragon/ice_skeleton_4.png and wither_skin/ice_4.png.
            for (int stage = 1; stage <= STAGES; stage++)
            {
                SKELETON[type][stage - 1] = new ResourceLocation("iceandfire",
                    "textures/models/" + IAF_FOLDERS[type] + "/" + NAMES[type] + "_skeleton_" + stage + ".png");

                WITHER_SKIN[type][stage - 1] = new ResourceLocation("witheredragon",
                    "textures/entity/wither_skin/" + NAMES[type] + "_" + stage + ".png");
            }
        }
    }

    private WitheredDragonTextures()
    {
    }

    /**
     * Returns IaF's dragon skeleton texture for the given type and stage.
     */
    public static ResourceLocation skeleton(int originType, int dragonStage)
    {
        return SKELETON[Mth.m_14045_(originType, 0, NAMES.length - 1)][Mth.m_14045_(dragonStage, 1, STAGES) - 1];
    }

    /**
     * Returns this mod's wither skin overlay texture for the given type and stage.
     */
    public static ResourceLocation witherSkin(int originType, int dragonStage)
    {
        return WITHER_SKIN[Mth.m_14045_(originType, 0, NAMES.length - 1)][Mth.m_14045_(dragonStage, 1, STAGES) - 1];
    }
}
