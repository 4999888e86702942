/*
 * Extends the parent fire dragon with a wither-skin state and a burn target point. The state is
 * made of an on/off flag, a progress value and a frozen render size, and all of it is held in the
 * entity's synced data. IWitheredDragon exposes these values so that the static helpers in
 * WitheredDragonBehavior can read and change them. Each m_8107_ call runs the parent step and then
 * WitheredDragonBehavior.aiStep. Every breath request, whether aimed at a block or fired by a
 * rider, goes through stimulateFire, which chooses a wither breath or a roar ability by the skin
 * flag. The three wither-skin values are saved with the entity, and loading them reapplies the
 * armor bonus.
 */
package com.welvano.witheredragon.entity;

import com.github.alexthe666.iceandfire.entity.EntityDragonBase;
import com.github.alexthe666.iceandfire.entity.EntityFireDragon;
import com.github.alexthe666.iceandfire.item.IafItemRegistry;
import com.welvano.witheredragon.item.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class EntityWitheredFireDragon extends EntityFireDragon implements IWitheredDragon {

    /**
     * Boolean flag behind hasWitherSkin; it decides the breath type, the skull drop, the refusal
     * of effect f_19615_, and whether the other wither-skin values are kept or zeroed.
     */
    private static final EntityDataAccessor<Boolean> WITHER_SKIN =
            SynchedEntityData.m_135353_(EntityWitheredFireDragon.class, EntityDataSerializers.f_135035_);

    /**
     * Progress of the wither skin, 0 while the skin is off; the setters give it a positive value
     * whenever they switch the skin on.
     */
    private static final EntityDataAccessor<Float> WITHER_SKIN_PROGRESS =
            SynchedEntityData.m_135353_(EntityWitheredFireDragon.class, EntityDataSerializers.f_135029_);

    /**
     * Render size captured from the parent's getRenderSize when the skin is switched on, reset to
     * 0 when it is switched off.
     */
    private static final EntityDataAccessor<Float> WITHER_SKIN_FROZEN_SIZE =
            SynchedEntityData.m_135353_(EntityWitheredFireDragon.class, EntityDataSerializers.f_135029_);

    /**
     * The burn target is held as three floats, one per axis, written together by setBurnTarget and
     * all 0 until it is first called.
     */
    private static final EntityDataAccessor<Float> SYNC_BURN_X =
            SynchedEntityData.m_135353_(EntityWitheredFireDragon.class, EntityDataSerializers.f_135029_);

    private static final EntityDataAccessor<Float> SYNC_BURN_Y =
            SynchedEntityData.m_135353_(EntityWitheredFireDragon.class, EntityDataSerializers.f_135029_);

    private static final EntityDataAccessor<Float> SYNC_BURN_Z =
            SynchedEntityData.m_135353_(EntityWitheredFireDragon.class, EntityDataSerializers.f_135029_);

    /**
     * Plain field, not part of the synced data, that WitheredDragonBehavior reaches through
     * mutableState(); this class keeps prevWitherSkinProgress in it for getWitherSkinProgress.
     */
    private final WitherDragonMutableState mutableState = new WitherDragonMutableState();

    public EntityWitheredFireDragon(EntityType<EntityWitheredFireDragon> type, Level level) {
        super(type, level);
    }

    @Override
    protected void m_8097_() {
        // The parent's entries are registered first; the six added here start as false and 0, so a
        // new dragon has no skin, no frozen size and a burn target at the origin.
        super.m_8097_();
        this.f_19804_.m_135372_(WITHER_SKIN, false);
        this.f_19804_.m_135372_(WITHER_SKIN_PROGRESS, 0.0f);
        this.f_19804_.m_135372_(WITHER_SKIN_FROZEN_SIZE, 0.0f);
        this.f_19804_.m_135372_(SYNC_BURN_X, 0.0f);
        this.f_19804_.m_135372_(SYNC_BURN_Y, 0.0f);
        this.f_19804_.m_135372_(SYNC_BURN_Z, 0.0f);
    }

    @Override
    public EntityDragonBase self() {
        return this;
    }

    @Override
    public int getOriginType() {
        return IWitheredDragon.ORIGIN_FIRE;
    }

    @Override
    public WitherDragonMutableState mutableState() {
        return this.mutableState;
    }

    @Override
    public boolean hasWitherSkin() {
        return this.f_19804_.m_135370_(WITHER_SKIN);
    }

    @Override
    public void setWitherSkin(boolean witherSkin) {
        this.f_19804_.m_135381_(WITHER_SKIN, witherSkin);
        if (witherSkin) {
            // Turning the skin on keeps any progress already above 0 and otherwise starts it at
            // one fade step, 1/WITHER_SKIN_FADE_TICKS; prevWitherSkinProgress is not touched by
            // this setter.
            if (this.f_19804_.m_135370_(WITHER_SKIN_PROGRESS) <= 0.0f) {
                this.f_19804_.m_135381_(WITHER_SKIN_PROGRESS, 1f / WitheredDragonBehavior.WITHER_SKIN_FADE_TICKS);
            }
            // super.getRenderSize() takes the parent's size calculation, not this class's
            // override, which passes through WitheredDragonBehavior.getRenderSize.
            WitheredDragonBehavior.freezeWitherSkinSize(this, super.getRenderSize());
        } else {
            this.f_19804_.m_135381_(WITHER_SKIN_PROGRESS, 0.0f);
            this.f_19804_.m_135381_(WITHER_SKIN_FROZEN_SIZE, 0.0f);
        }
        // The armor helper runs in both branches with the new flag, and m_6210_ comes last, after
        // the size values are settled.
        WitheredDragonBehavior.applyWitherSkinArmorBonus(this, witherSkin);
        this.m_6210_();
    }

    @Override
    public void setWitherSkin(boolean witherSkin, float progress) {
        this.f_19804_.m_135381_(WITHER_SKIN, witherSkin);
        // While the skin is on, progress goes through Mth.m_14036_ with bounds 0.0001 and 1,
        // keeping it above the 0 that the one-argument setter treats as unstarted; off forces 0.
        this.f_19804_.m_135381_(WITHER_SKIN_PROGRESS, witherSkin ? Mth.m_14036_(progress, 0.0001f, 1.0f) : 0.0f);
        // Copying the stored value into prevWitherSkinProgress makes both progress inputs of
        // getWitherSkinProgress match right after this call.
        this.mutableState.prevWitherSkinProgress = this.f_19804_.m_135370_(WITHER_SKIN_PROGRESS);
        if (witherSkin) {
            WitheredDragonBehavior.freezeWitherSkinSize(this, super.getRenderSize());
        } else {
            this.f_19804_.m_135381_(WITHER_SKIN_FROZEN_SIZE, 0.0f);
        }
        WitheredDragonBehavior.applyWitherSkinArmorBonus(this, witherSkin);
        this.m_6210_();
    }

    @Override
    public float getWitherSkinProgress(float partialTicks) {
        // Passes partialTicks, the previous progress from mutableState and the current synced
        // progress to Mth.m_14179_.
        return Mth.m_14179_(partialTicks,
                this.mutableState.prevWitherSkinProgress,
                this.f_19804_.m_135370_(WITHER_SKIN_PROGRESS));
    }

    @Override
    public float getFrozenRenderSize() {
        return this.f_19804_.m_135370_(WITHER_SKIN_FROZEN_SIZE);
    }

    @Override
    public void setFrozenRenderSize(float size) {
        this.f_19804_.m_135381_(WITHER_SKIN_FROZEN_SIZE, size);
    }

    @Override
    public void setBurnTarget(double x, double y, double z) {
        // Narrowing to float loses precision on large coordinates: 100000.3 is stored as
        // 100000.296875, because floats at that size have a spacing of 0.0078125.
        this.f_19804_.m_135381_(SYNC_BURN_X, (float) x);
        this.f_19804_.m_135381_(SYNC_BURN_Y, (float) y);
        this.f_19804_.m_135381_(SYNC_BURN_Z, (float) z);
    }

    @Override
    public double getBurnTargetX() {
        // The getters widen the stored float back to double, so they return the rounded value, not
        // the exact one passed to setBurnTarget.
        return this.f_19804_.m_135370_(SYNC_BURN_X);
    }

    @Override
    public double getBurnTargetY() {
        return this.f_19804_.m_135370_(SYNC_BURN_Y);
    }

    @Override
    public double getBurnTargetZ() {
        return this.f_19804_.m_135370_(SYNC_BURN_Z);
    }

    @Override
    public ResourceLocation getNormalSkeletonLoot() {
        return EntityFireDragon.SKELETON_LOOT;
    }

    /**
     * The following overrides give fixed answers: always male, m_7848_ false for any partner,
     * hunger held at 100 and one fixed MobType.
     */
    public boolean isMale() {
        return true;
    }

    public boolean m_7848_(Animal otherAnimal) {
        return false;
    }

    public int getHunger() {
        return 100;
    }

    public MobType m_6336_() {
        return MobType.f_21641_;
    }

    @Override
    public boolean m_7301_(MobEffectInstance effectInstance) {
        // Effect f_19615_ is refused only while the skin flag is set; every other effect, and this
        // one without the skin, goes to the parent's check.
        if (this.hasWitherSkin() && effectInstance.m_19544_() == MobEffects.f_19615_) {
            return false;
        }
        return super.m_7301_(effectInstance);
    }

    @Override
    public boolean m_6779_(LivingEntity target) {
        // Any ISummonedMinion target is rejected before the parent's rules run.
        if (target instanceof ISummonedMinion) {
            return false;
        }
        return super.m_6779_(target);
    }

    public boolean isTimeToWake() {
        // Returns the negation of the level's m_46461_ result.
        return !this.m_9236_().m_46461_();
    }

    @Override
    public void setAgeInDays(int age) {
        super.setAgeInDays(age);
        // updateAttributes runs only when the level's f_46443_ flag is false, after the parent has
        // stored the new age.
        if (!this.m_9236_().f_46443_) {
            this.updateAttributes();
        }
    }

    @Override
    public float getRenderSize() {
        // The parent's size is handed to WitheredDragonBehavior.getRenderSize, so whatever it
        // returns replaces the parent's value for every caller of this method.
        return WitheredDragonBehavior.getRenderSize(this, super.getRenderSize());
    }

    public ResourceLocation getDeadLootTable() {
        return WitheredDragonBehavior.getDeadLootTable(this);
    }

    public ItemLike getHeartItem() {
        // Heart and blood both come from the same helper call, so both methods give the same item.
        return WitheredDragonBehavior.getHeartOrBloodItem(this);
    }

    public Item getBloodItem() {
        return WitheredDragonBehavior.getHeartOrBloodItem(this);
    }

    public ItemStack getSkull() {
        // The skin flag picks this mod's withered skull; otherwise the drop is the parent
        // library's fire dragon skull.
        if (this.hasWitherSkin()) {
            return new ItemStack(ModItems.WITHERED_FIRE_DRAGON_SKULL.get());
        }
        return new ItemStack(IafItemRegistry.DRAGON_SKULL_FIRE.get());
    }

    @Override
    public void m_8107_() {
        // The parent's step runs before the wither behavior, so the helper sees the state the
        // parent has already updated in this call.
        super.m_8107_();
        WitheredDragonBehavior.aiStep(this);
    }

    @Override
    public void roar() {
        // The parent's roar plays first, then the wither roar behavior.
        super.roar();
        WitheredDragonBehavior.roar(this);
    }

    protected void breathFireAtPos(BlockPos pos) {
        this.setBreathingFire(true);
        // Aims at the block's centre: a block at (10, 64, -3) gives the point (10.5, 64.5, -2.5);
        // the breathing flag is set before stimulateFire.
        this.stimulateFire(
                pos.m_123341_() + 0.5D,
                pos.m_123342_() + 0.5D,
                pos.m_123343_() + 0.5D,
                0);
    }

    public void riderShootFire(Entity entityIn) {
        if (this.getAnimation() != ANIMATION_FIRECHARGE) {
            this.setAnimation(ANIMATION_FIRECHARGE);
        }
        // Traces from the rider out to a distance of 64, with 1.0 as the last argument, and aims
        // at the hit location; here the breathing flag is set after stimulateFire.
        HitResult hit = this.rayTraceRider(entityIn, 64.0D, 1.0F);
        Vec3 target = hit.m_82450_();
        this.stimulateFire(target.f_82479_, target.f_82480_, target.f_82481_, 0);
        this.setBreathingFire(true);
    }

    /**
     * The int argument is ignored. With the skin on, the breath goes to the given point through
     * performWitherBreath; without it the point is unused and performRoarAbility runs instead.
     */
    public void stimulateFire(double x, double y, double z, int i) {
        if (this.getAnimation() != ANIMATION_FIRECHARGE) {
            this.setAnimation(ANIMATION_FIRECHARGE);
        }
        if (this.hasWitherSkin()) {
            WitheredDragonBehavior.performWitherBreath(this, x, y, z);
        } else {
            WitheredDragonBehavior.performRoarAbility(this);
        }
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        // Parent data is written first, then the flag, progress and frozen size under the three
        // keys that m_7378_ reads back.
        super.m_7380_(compound);
        compound.m_128379_("WitherSkin", this.hasWitherSkin());
        compound.m_128350_("WitherSkinProgress", this.f_19804_.m_135370_(WITHER_SKIN_PROGRESS));
        compound.m_128350_("WitherSkinFrozenSize", this.f_19804_.m_135370_(WITHER_SKIN_FROZEN_SIZE));
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        // Each key is applied only if the m_128441_ check on it passes, so a compound saved
        // without these keys leaves the defaults from m_8097_ in place.
        if (compound.m_128441_("WitherSkin")) {
            this.f_19804_.m_135381_(WITHER_SKIN, compound.m_128471_("WitherSkin"));
        }
        if (compound.m_128441_("WitherSkinProgress")) {
            float progress = compound.m_128457_("WitherSkinProgress");
            this.f_19804_.m_135381_(WITHER_SKIN_PROGRESS, progress);
            // Loaded progress also becomes the previous value, so getWitherSkinProgress gets
            // matching inputs after loading.
            this.mutableState.prevWitherSkinProgress = progress;
        }
        if (compound.m_128441_("WitherSkinFrozenSize")) {
            this.f_19804_.m_135381_(WITHER_SKIN_FROZEN_SIZE, compound.m_128457_("WitherSkinFrozenSize"));
        }
        // The armor bonus is reapplied straight from the loaded flag instead of through
        // setWitherSkin, so the progress and frozen size stay exactly as read.
        WitheredDragonBehavior.applyWitherSkinArmorBonus(this, this.hasWitherSkin());
    }
}
