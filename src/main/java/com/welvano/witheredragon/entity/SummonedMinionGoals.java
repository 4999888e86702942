/*
 * Target-selection goals for summoned minions, each claiming only the TARGET flag.
 * FollowDragonTargetGoal copies the linked dragon's living target; it looks the dragon up by UUID
 * on the server each time it is checked. AvengeOwnerGoal and AssistOwnerGoal react to an entity
 * the owner reports. Each fires once per change in the owner's matching timestamp, which the goal
 * records when it starts.
 */
package com.welvano.witheredragon.entity;

import java.util.EnumSet;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.target.TargetGoal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

public final class SummonedMinionGoals {

    private SummonedMinionGoals() {}

    public static class FollowDragonTargetGoal<T extends Mob & ISummonedMinion> extends TargetGoal {

        private final T minion;
        private LivingEntity dragonTarget;

        public FollowDragonTargetGoal(T minion) {
            super(minion, false);

            this.minion = minion;

            this.m_7021_(EnumSet.of(Goal.Flag.TARGET));
        }

        /**
         * Yields null on the client, with no dragon UUID, or when the UUID maps to an entity that
         * is not a withered dragon.
         */
        @Nullable private IWitheredDragon resolveDragon() {
            UUID dragonUUID = this.minion.getDragonUUID();
            if (dragonUUID == null) return null;
            if (!(this.minion.m_9236_() instanceof ServerLevel serverLevel)) return null;

            Entity entity = serverLevel.m_8791_(dragonUUID);
            return entity instanceof IWitheredDragon dragon ? dragon : null;
        }

        public boolean m_8036_() {
            IWitheredDragon dragon = this.resolveDragon();
            if (dragon == null) return false;
            LivingEntity target = dragon.self().m_5448_();
            if (target == null || !target.m_6084_()) return false;
            // Skips a target that is the minion's own owner, even if the dragon is attacking it.
            if (target == this.minion.getOwnerPlayer()) return false;
            this.dragonTarget = target;
            // The chosen target is cached before the m_26150_ check, and m_8056_ applies it.
            return this.m_26150_(target, TargetingConditions.f_26872_);
        }

        public boolean m_8045_() {
            IWitheredDragon dragon = this.resolveDragon();
            if (dragon == null) return false;
            LivingEntity currentDragonTarget = dragon.self().m_5448_();
            // Stops as soon as the dragon switches or loses its target, the target dies, or the
            // minion's own target changes.
            return currentDragonTarget != null && currentDragonTarget == this.dragonTarget
                    && currentDragonTarget.m_6084_() && this.minion.m_5448_() == currentDragonTarget;
        }

        @Override public void m_8056_() {
            this.minion.m_6710_(this.dragonTarget);
            super.m_8056_();
        }

        @Override public void m_8041_() {
            // Clears the cache so a stale target is not reused on the next start.
            this.dragonTarget = null;
            super.m_8041_();
        }
    }

    public static class AvengeOwnerGoal<T extends Mob & ISummonedMinion> extends TargetGoal {

        private final T minion;
        private LivingEntity ownerLastHurtBy;
        /**
         * Starts at 0, so an owner timestamp other than 0 lets the goal fire the first time.
         */
        private int timestamp;

        public AvengeOwnerGoal(T minion) {
            super(minion, false);

            this.minion = minion;

            this.m_7021_(EnumSet.of(Goal.Flag.TARGET));
        }

        public boolean m_8036_() {
            LivingEntity owner = this.minion.getOwnerPlayer();
            if (owner == null) return false;
            this.ownerLastHurtBy = owner.m_21188_();
            int newTimestamp = owner.m_21213_();
            // Fires only when the owner's timestamp differs from the one stored at the last start,
            // so the same hit does not trigger twice.
            return newTimestamp != this.timestamp && this.m_26150_(this.ownerLastHurtBy, TargetingConditions.f_26872_);
        }

        @Override public void m_8056_() {
            this.minion.m_6710_(this.ownerLastHurtBy);
            LivingEntity owner = this.minion.getOwnerPlayer();
            // Recording the timestamp here, not in the check, ties suppression to goals that
            // actually started.
            if (owner != null) this.timestamp = owner.m_21213_();
            super.m_8056_();
        }
    }

    public static class AssistOwnerGoal<T extends Mob & ISummonedMinion> extends TargetGoal {

        private final T minion;
        private LivingEntity ownerLastHurt;
        private int timestamp;

        public AssistOwnerGoal(T minion) {
            super(minion, false);

            this.minion = minion;

            this.m_7021_(EnumSet.of(Goal.Flag.TARGET));
        }

        public boolean m_8036_() {
            LivingEntity owner = this.minion.getOwnerPlayer();
            if (owner == null) return false;
            this.ownerLastHurt = owner.m_21214_();
            int newTimestamp = owner.m_21215_();
            // Same once-per-timestamp rule as AvengeOwnerGoal, using ownerLastHurt and m_21215_.
            return newTimestamp != this.timestamp && this.m_26150_(this.ownerLastHurt, TargetingConditions.f_26872_);
        }

        @Override public void m_8056_() {
            this.minion.m_6710_(this.ownerLastHurt);
            LivingEntity owner = this.minion.getOwnerPlayer();
            if (owner != null) this.timestamp = owner.m_21215_();
            super.m_8056_();
        }
    }
}
