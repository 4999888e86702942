/*
 * Holds the per-dragon fields outside synced data: the previous skin progress, burn progress,
 * ability and roar tick stamps, and an opener's UUID.
 */
package com.welvano.witheredragon.entity;

import java.util.UUID;

public final class WitherDragonMutableState {

    public float prevWitherSkinProgress       = 0f;
    public float clientBurnProgress           = 0.0F;

    public int   lastAbilityTick              = -40;
    public int   lastRoarSpawnTick            = -WitheredDragonBehavior.ROAR_SPAWN_COOLDOWN_TICKS;

    public UUID  lastInventoryOpenerUUID      = null;
}
