/*
 * Extends the parent ice dragon with synced wither-skin state and a burn target point. The state
 * is made of a flag, a progress value and a size captured when the skin turns on. IWitheredDragon
 * exposes these values, and the static WitheredDragonBehavior helpers work through it for ticking,
 * roaring, sizing, drops and armor. Block-aimed breaths and rider breaths both end in
 * stimulateFire, which uses the wither breath when the skin is on and the roar ability when it is
 * off. Saving and loading carry the three wither-skin values, and loading reapplies the armor
 * bonus.
 */
package com.welvano.witheredragon.entity;

import com.github.alexthe666.iceandfire.entity.EntityDragonBase;
import com.github.alexthe666.iceandfire.entity.EntityIceDragon;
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

public class EntityWitheredIceDragon extends EntityIceDragon implements IWitheredDragon {

    /**
     * Synced flag read by hasWitherSkin; it drives the breath choice, the skull drop, the refusal
     * of effect f_19615_, and whether progress and frozen size are kept.
     */
    private static final EntityDataAccessor<Boolean> WITHER_SKIN =
            SynchedEntityData.m_135353_(EntityWitheredIceDragon.class, EntityDataSerializers.f_135035_);

    /**
     * Wither-skin progress; it is 0 whenever the skin is off, and the setters keep it positive
     * while the skin is on.
     */
    private static final EntityDataAccessor<Float> WITHER_SKIN_PROGRESS =
            SynchedEntityData.m_135353_(EntityWitheredIceDragon.class, EntityDataSerializers.f_135029_);

    /**
     * Size taken from the parent's getRenderSize at the moment the skin turns on, and 0 when it
     * turns off.
     */
    private static final EntityDataAccessor<Float> WITHER_SKIN_FROZEN_SIZE =
            SynchedEntityData.m_135353_(EntityWitheredIceDragon.class, EntityDataSerializers.f_135029_);

    /**
     * One float per axis for the burn target; setBurnTarget writes all three together, and they
     * read 0 until then.
     */
    private static final EntityDataAccessor<Float> SYNC_BURN_X =
            SynchedEntityData.m_135353_(EntityWitheredIceDragon.class, EntityDataSerializers.f_135029_);

    private static final EntityDataAccessor<Float> SYNC_BURN_Y =
            SynchedEntityData.m_135353_(EntityWitheredIceDragon.class, EntityDataSerializers.f_135029_);

    private static final EntityDataAccessor<Float> SYNC_BURN_Z =
            SynchedEntityData.m_135353_(EntityWitheredIceDragon.class, EntityDataSerializers.f_135029_);

    /**
     * Field outside the synced data, handed to WitheredDragonBehavior by mutableState(); this
     * class stores the earlier progress, prevWitherSkinProgress, in it.
     */
    private final WitherDragonMutableState mutableState = new WitherDragonMutableState();

    public EntityWitheredIceDragon(EntityType<EntityWitheredIceDragon> type, Level level) {
        super(type, level);
    }

    @Override
    protected void m_8097_() {
        // The entries are registered after the parent's own; the defaults false and 0 mean no
        // skin, no frozen size and a burn target at the origin.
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
        return IWitheredDragon.ORIGIN_ICE;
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
            // Progress already above 0 is left alone when the skin turns on again; from 0 it
            // starts at 1/WITHER_SKIN_FADE_TICKS. This setter leaves prevWitherSkinProgress
            // unchanged.
            if (this.f_19804_.m_135370_(WITHER_SKIN_PROGRESS) <= 0.0f) {
                this.f_19804_.m_135381_(WITHER_SKIN_PROGRESS, 1f / WitheredDragonBehavior.WITHER_SKIN_FADE_TICKS);
            }
            // Uses super.getRenderSize() to take the parent's computed size, not this class's
            // override, which routes through WitheredDragonBehavior.getRenderSize.
            WitheredDragonBehavior.freezeWitherSkinSize(this, super.getRenderSize());
        } else {
            this.f_19804_.m_135381_(WITHER_SKIN_PROGRESS, 0.0f);
            this.f_19804_.m_135381_(WITHER_SKIN_FROZEN_SIZE, 0.0f);
        }
        // The armor helper gets the new flag whether the skin turns on or off, and m_6210_ runs
        // after both size values are set.
        WitheredDragonBehavior.applyWitherSkinArmorBonus(this, witherSkin);
        this.m_6210_();
    }

    @Override
    public void setWitherSkin(boolean witherSkin, float progress) {
        this.f_19804_.m_135381_(WITHER_SKIN, witherSkin);
        // The on case passes progress through Mth.m_14036_ with bounds 0.0001 and 1, so it never
        // lands on the 0 that marks an unstarted skin; the off case stores 0.
        this.f_19804_.m_135381_(WITHER_SKIN_PROGRESS, witherSkin ? Mth.m_14036_(progress, 0.0001f, 1.0f) : 0.0f);
        // Setting the previous value to what was just stored gives getWitherSkinProgress equal
        // inputs immediately after this call.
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
        // Hands partialTicks, mutableState's previous progress and the current synced progress to
        // Mth.m_14179_.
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
        // Each coordinate is cut to float, so a value of 100000.3 comes back as 100000.296875, the
        // nearest float at a spacing of 0.0078125.
        this.f_19804_.m_135381_(SYNC_BURN_X, (float) x);
        this.f_19804_.m_135381_(SYNC_BURN_Y, (float) y);
        this.f_19804_.m_135381_(SYNC_BURN_Z, (float) z);
    }

    @Override
    public double getBurnTargetX() {
        // Reading widens the float to double, so the getters give the rounded coordinate, not the
        // exact one passed in.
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
        return EntityIceDragon.SKELETON_LOOT;
    }

    /**
     * These overrides give fixed answers: always male, false from m_7848_ for every partner,
     * hunger fixed at 100 and a fixed MobType.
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
        // Only effect f_19615_ with the skin on is refused; everything else goes to the parent.
        if (this.hasWitherSkin() && effectInstance.m_19544_() == MobEffects.f_19615_) {
            return false;
        }
        return super.m_7301_(effectInstance);
    }

    @Override
    public boolean m_6779_(LivingEntity target) {
        // ISummonedMinion targets are refused before the parent decides.
        if (target instanceof ISummonedMinion) {
            return false;
        }
        return super.m_6779_(target);
    }

    public boolean isTimeToWake() {
        // Negates the level's m_46461_ result.
        return !this.m_9236_().m_46461_();
    }

    @Override
    public void setAgeInDays(int age) {
        super.setAgeInDays(age);
        // After the parent stores the age, attributes are recomputed only when the level's
        // f_46443_ flag is false.
        if (!this.m_9236_().f_46443_) {
            this.updateAttributes();
        }
    }

    @Override
    public float getRenderSize() {
        // WitheredDragonBehavior.getRenderSize gets the parent's size and its result is what every
        // caller of this method sees.
        return WitheredDragonBehavior.getRenderSize(this, super.getRenderSize());
    }

    public ResourceLocation getDeadLootTable() {
        return WitheredDragonBehavior.getDeadLootTable(this);
    }

    public ItemLike getHeartItem() {
        // Heart and blood share one helper call and return the same item.
        return WitheredDragonBehavior.getHeartOrBloodItem(this);
    }

    public Item getBloodItem() {
        return WitheredDragonBehavior.getHeartOrBloodItem(this);
    }

    public ItemStack getSkull() {
        // A skinned dragon drops this mod's withered ice skull; otherwise the parent library's ice
        // dragon skull.
        if (this.hasWitherSkin()) {
            return new ItemStack(ModItems.WITHERED_ICE_DRAGON_SKULL.get());
        }
        return new ItemStack(IafItemRegistry.DRAGON_SKULL_ICE.get());
    }

    @Override
    public void m_8107_() {
        // The parent tick runs first, so the wither behavior works on state the parent has already
        // updated in this call.
        super.m_8107_();
        WitheredDragonBehavior.aiStep(this);
    }

    @Override
    public void roar() {
        // The parent's roar comes before the wither roar behavior.
        super.roar();
        WitheredDragonBehavior.roar(this);
    }

    protected void breathFireAtPos(BlockPos pos) {
        this.setBreathingFire(true);
        // Adds 0.5 on each axis to aim at the block centre, so block (0, 70, 5) becomes (0.5,
        // 70.5, 5.5); the breathing flag is set beforehand.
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
        // Ray-traces from the rider out to a distance of 64 with 1.0 as the last argument and
        // breathes at the hit location, setting the breathing flag only afterwards.
        HitResult hit = this.rayTraceRider(entityIn, 64.0D, 1.0F);
        Vec3 target = hit.m_82450_();
        this.stimulateFire(target.f_82479_, target.f_82480_, target.f_82481_, 0);
        this.setBreathingFire(true);
    }

    /**
     * The int parameter is not used; with the skin on, the point goes to performWitherBreath, and
     * without it performRoarAbility runs and the point is dropped.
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
        // The three wither-skin keys are added after the parent's data and match the names m_7378_
        // looks for.
        super.m_7380_(compound);
        compound.m_128379_("WitherSkin", this.hasWitherSkin());
        compound.m_128350_("WitherSkinProgress", this.f_19804_.m_135370_(WITHER_SKIN_PROGRESS));
        compound.m_128350_("WitherSkinFrozenSize", this.f_19804_.m_135370_(WITHER_SKIN_FROZEN_SIZE));
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        // A key is read only when the m_128441_ check for it passes, so a compound missing these
        // keys keeps the defaults from m_8097_.
        if (compound.m_128441_("WitherSkin")) {
            this.f_19804_.m_135381_(WITHER_SKIN, compound.m_128471_("WitherSkin"));
        }
        if (compound.m_128441_("WitherSkinProgress")) {
            float progress = compound.m_128457_("WitherSkinProgress");
            this.f_19804_.m_135381_(WITHER_SKIN_PROGRESS, progress);
            // The loaded progress is copied into the previous value so getWitherSkinProgress
            // starts from matching inputs.
            this.mutableState.prevWitherSkinProgress = progress;
        }
        if (compound.m_128441_("WitherSkinFrozenSize")) {
            this.f_19804_.m_135381_(WITHER_SKIN_FROZEN_SIZE, compound.m_128457_("WitherSkinFrozenSize"));
        }
        // Calls the armor helper directly with the loaded flag rather than setWitherSkin, so the
        // loaded progress and frozen size are not overwritten.
        WitheredDragonBehavior.applyWitherSkinArmorBonus(this, this.hasWitherSkin());
    }
}
