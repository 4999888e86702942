/*
 * Contract for summoned skeletons: they carry nullable owner and dragon UUIDs, resolve an owner
 * entity, and can join the owner's team.
 */
package com.welvano.witheredragon.entity;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;

public interface ISummonedMinion {
    void setOwnerUUID(@Nullable UUID uuid);

    @Nullable UUID getOwnerUUID();
    @Nullable LivingEntity getOwnerPlayer();
    void joinOwnerTeam(ServerPlayer owner);
    void setDragonUUID(@Nullable UUID dragonUUID);

    @Nullable UUID getDragonUUID();
}
