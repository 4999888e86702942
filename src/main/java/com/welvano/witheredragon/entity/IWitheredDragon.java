/*
 * Shared contract for withered fire, ice and lightning dragons, letting the static behaviour
 * helpers reach each one's synced skin state, burn target, mutable state and base entity.
 */
package com.welvano.witheredragon.entity;

import com.github.alexthe666.iceandfire.entity.EntityDragonBase;

import net.minecraft.resources.ResourceLocation;

public interface IWitheredDragon {
    /**
     * Origin codes returned by getOriginType; the lightning dragon reports 2.
     */
    int ORIGIN_FIRE      = 0;
    int ORIGIN_ICE       = 1;
    int ORIGIN_LIGHTNING = 2;
    double MIN_HEALTH_TO_APPLY_WITHER_SKIN = 500.0;
    ResourceLocation WITHER_SKELETON_LOOT_FIRE = new ResourceLocation("witheredragon", "entities/dragon/witherdragon_skeleton_wither_fire");
    ResourceLocation WITHER_SKELETON_LOOT_ICE = new ResourceLocation("witheredragon", "entities/dragon/witherdragon_skeleton_wither_ice");
    ResourceLocation WITHER_SKELETON_LOOT_LIGHTNING = new ResourceLocation("witheredragon", "entities/dragon/witherdragon_skeleton_wither_lightning");

    EntityDragonBase self();
    int getOriginType();

    WitherDragonMutableState mutableState();

    boolean hasWitherSkin();
    void setWitherSkin(boolean value);
    void setWitherSkin(boolean value, float progress);
    float getWitherSkinProgress(float partialTicks);

    float getFrozenRenderSize();
    void setFrozenRenderSize(float size);

    void setBurnTarget(double x, double y, double z);
    double getBurnTargetX();
    double getBurnTargetY();
    double getBurnTargetZ();

    /**
     * Skeleton loot for the dragon's normal form, as opposed to the wither-skin tables above.
     */
    ResourceLocation getNormalSkeletonLoot();
}
