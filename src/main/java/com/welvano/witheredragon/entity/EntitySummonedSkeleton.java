/*
 * Builds a skeleton minion that keeps an owner UUID and a dragon UUID, saves both with the entity,
 * and registers three targeting goals from SummonedMinionGoals. getOwnerPlayer resolves the owner
 * UUID to a live entity. joinOwnerTeam puts owner and minion on one per-owner scoreboard team.
 * m_6710_ refuses the owner as a target.
 */
package com.welvano.witheredragon.entity;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.level.Level;
import net.minecraft.world.scores.PlayerTeam;
import net.minecraft.world.scores.Scoreboard;

public class EntitySummonedSkeleton extends Skeleton implements ISummonedMinion
{
    /**
     * Null until set or loaded; while null, getOwnerPlayer returns null and m_6710_ accepts any
     * target.
     */
    @Nullable private UUID ownerUUID;
    @Nullable private UUID dragonUUID;

    public EntitySummonedSkeleton(EntityType<? extends EntitySummonedSkeleton> type, Level level)
    {
        super(type, level);
        // Priority 0: follow the dragon's target
        this.f_21346_.m_25352_(0, new SummonedMinionGoals.FollowDragonTargetGoal<>(this));
        // Priority 1: owner defense (attacks the owner's attackers)
        this.f_21346_.m_25352_(1, new SummonedMinionGoals.AvengeOwnerGoal<>(this));
        // Priority 1: assist — attack the same target as the owner
        this.f_21346_.m_25352_(1, new SummonedMinionGoals.AssistOwnerGoal<>(this));
    }

    // ISummonedMinion

    @Override public void setDragonUUID(@Nullable UUID uuid) { this.dragonUUID = uuid; }
    @Nullable @Override public UUID getDragonUUID() { return this.dragonUUID; }

    // Fall immunity

    @Override
    public boolean m_142535_(float distance, float damageMultiplier, DamageSource source)
    {
        // Returns false for every distance and source without calling super, so none of the
        // superclass handling runs.
        return false;
    }

    // Ownership

    @Override public void setOwnerUUID(@Nullable UUID uuid) { this.ownerUUID = uuid; }
    @Nullable @Override public UUID getOwnerUUID() { return this.ownerUUID; }

    @Override
    public void m_7380_(CompoundTag tag)
    {
        super.m_7380_(tag);
        // Keys are written only when set, so a minion with no owner saves no "Owner" entry.
        if (this.ownerUUID != null) tag.m_128362_("Owner", this.ownerUUID);
        if (this.dragonUUID != null) tag.m_128362_("Dragon", this.dragonUUID);
    }

    @Override
    public void m_7378_(CompoundTag tag)
    {
        super.m_7378_(tag);
        // A key absent from the tag leaves the field as it was rather than clearing it.
        if (tag.m_128403_("Owner")) this.ownerUUID = tag.m_128342_("Owner");
        if (tag.m_128403_("Dragon")) this.dragonUUID = tag.m_128342_("Dragon");
    }

    @Nullable
    @Override
    public LivingEntity getOwnerPlayer()
    {
        if (this.ownerUUID == null) return null;
        // On any level that is not a ServerLevel this returns null even when an owner UUID is
        // known.
        if (this.m_9236_() instanceof ServerLevel serverLevel)
            return serverLevel.m_46003_(this.ownerUUID);
        return null;
    }

    @Override
    public void joinOwnerTeam(ServerPlayer owner)
    {
        Scoreboard scoreboard = owner.m_36329_();
        // Uses the first eight characters of the owner's m_20149_ string, so a string starting
        // "1a2b3c4d" gives "wd_pet_1a2b3c4d". The string must have at least eight characters or
        // substring throws. Every minion of one owner joins the same team.
        String teamName = "wd_pet_" + owner.m_20149_().substring(0, 8);

        PlayerTeam team = scoreboard.m_83489_(teamName);
        if (team == null)
        {
            team = scoreboard.m_83492_(teamName);
            // Applied only when the team is created; an existing team keeps its current setting.
            team.m_83355_(false);
        }

        scoreboard.m_6546_(owner.m_6302_(), team);
        scoreboard.m_6546_(this.m_6302_(), team);
    }

    // Never target the owner

    @Override
    public void m_6710_(@Nullable LivingEntity target)
    {
        // Returning before super leaves the current target unchanged; a null target still reaches
        // super.
        if (target != null && this.ownerUUID != null && target.m_20148_().equals(this.ownerUUID))
            return;
        super.m_6710_(target);
    }
}
