/*
 * Adds a wither-skin layer to a lightning dragon and forwards most of the withered behaviour to
 * the static WitheredDragonBehavior helpers. The skin flag, its fade progress, the render size
 * frozen when it turned on, and a burn target are kept in synced entity data. Interpolation and
 * cooldown fields live in a separate unsynced WitherDragonMutableState. Both setWitherSkin
 * overloads write the flag first, then the progress and frozen size, then reapply the armour
 * bonus, then call m_6210_, so the helpers always see the new flag. The same three skin values
 * round-trip through the saved tag.
 */
package com.welvano.witheredragon.entity;

import com.github.alexthe666.iceandfire.entity.EntityDragonBase;
import com.github.alexthe666.iceandfire.entity.EntityLightningDragon;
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

public class EntityWitheredLightningDragon extends EntityLightningDragon implements IWitheredDragon {

    /**
     * Skin values: the on flag, a fade progress that both setters zero when the skin turns off,
     * and the render size captured at switch-on, which is also zeroed on switch-off.
     */
    private static final EntityDataAccessor<Boolean> WITHER_SKIN          = SynchedEntityData.m_135353_(EntityWitheredLightningDragon.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Float>   WITHER_SKIN_PROGRESS = SynchedEntityData.m_135353_(EntityWitheredLightningDragon.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Float>   WITHER_SKIN_FROZEN_SIZE = SynchedEntityData.m_135353_(EntityWitheredLightningDragon.class, EntityDataSerializers.f_135029_);

    /**
     * The burn target is stored as three synced floats, so doubles passed in are narrowed and lose
     * precision at large coordinates.
     */
    private static final EntityDataAccessor<Float> SYNC_BURN_X =
            SynchedEntityData.m_135353_(EntityWitheredLightningDragon.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Float> SYNC_BURN_Y =
            SynchedEntityData.m_135353_(EntityWitheredLightningDragon.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Float> SYNC_BURN_Z =
            SynchedEntityData.m_135353_(EntityWitheredLightningDragon.class, EntityDataSerializers.f_135029_);

    /**
     * Per-instance state that is not synced, such as the previous tick's progress that
     * getWitherSkinProgress blends from.
     */
    private final WitherDragonMutableState mutableState = new WitherDragonMutableState();

    public EntityWitheredLightningDragon(EntityType<EntityWitheredLightningDragon> type, Level world) {
        super(type, world);
    }

    /**
     * The parent defines its own synced values first, then the skin starts off with zero progress
     * and size and the burn target sits at the origin.
     */
    @Override protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(WITHER_SKIN,          false);
        this.f_19804_.m_135372_(WITHER_SKIN_PROGRESS, 0.0F);
        this.f_19804_.m_135372_(WITHER_SKIN_FROZEN_SIZE, 0.0F);
        this.f_19804_.m_135372_(SYNC_BURN_X, 0.0F);
        this.f_19804_.m_135372_(SYNC_BURN_Y, 0.0F);
        this.f_19804_.m_135372_(SYNC_BURN_Z, 0.0F);
    }

    @Override public EntityDragonBase self() { return this; }
    @Override public int getOriginType() { return IWitheredDragon.ORIGIN_LIGHTNING; }
    @Override public WitherDragonMutableState mutableState() { return this.mutableState; }

    @Override public boolean hasWitherSkin() { return this.f_19804_.m_135370_(WITHER_SKIN); }

    /**
     * Turning the skin on keeps any progress already above zero, so a fade already in flight is
     * not reset.
     */
    @Override public void setWitherSkin(boolean value) {
        this.f_19804_.m_135381_(WITHER_SKIN, value);
        if (value) {
            // A progress of 0 or less is seeded with one fade tick's share (1 /
            // WITHER_SKIN_FADE_TICKS), so the value is positive whenever the skin is on.
            if (this.f_19804_.m_135370_(WITHER_SKIN_PROGRESS) <= 0.0F)
                this.f_19804_.m_135381_(WITHER_SKIN_PROGRESS, 1.0F / WitheredDragonBehavior.WITHER_SKIN_FADE_TICKS);
            // Uses the parent's size, not this class's getRenderSize override, as the value to
            // freeze.
            WitheredDragonBehavior.freezeWitherSkinSize(this, super.getRenderSize());
        } else {
            this.f_19804_.m_135381_(WITHER_SKIN_PROGRESS, 0.0F);
            this.f_19804_.m_135381_(WITHER_SKIN_FROZEN_SIZE, 0.0F);
        }
        // The armour bonus is applied on both branches, so it follows the flag whichever way it
        // flips.
        WitheredDragonBehavior.applyWitherSkinArmorBonus(this, value);
        m_6210_();
    }

    /**
     * Sets an exact progress, used where the fade position is already known.
     */
    @Override public void setWitherSkin(boolean value, float progress) {
        this.f_19804_.m_135381_(WITHER_SKIN, value);
        // Clamped to [0.0001, 1] while on, so 0 becomes 0.0001 and 1.5 becomes 1; off always
        // stores 0.
        this.f_19804_.m_135381_(WITHER_SKIN_PROGRESS, value ? Mth.m_14036_(progress, 0.0001F, 1.0F) : 0.0F);
        // Setting the previous value to the new one makes getWitherSkinProgress return it at every
        // partial tick, so no blend from a stale value shows. The one-argument setter skips this
        // step.
        this.mutableState.prevWitherSkinProgress = this.f_19804_.m_135370_(WITHER_SKIN_PROGRESS);
        if (value) WitheredDragonBehavior.freezeWitherSkinSize(this, super.getRenderSize());
        else this.f_19804_.m_135381_(WITHER_SKIN_FROZEN_SIZE, 0.0F);
        WitheredDragonBehavior.applyWitherSkinArmorBonus(this, value);
        m_6210_();
    }

    /**
     * Blends last-tick and current progress by partial ticks; for example prev 0.2, current 0.4,
     * partial ticks 0.5 gives 0.3.
     */
    @Override
    public float getWitherSkinProgress(float partialTicks) {
        return Mth.m_14179_(partialTicks, this.mutableState.prevWitherSkinProgress, this.f_19804_.m_135370_(WITHER_SKIN_PROGRESS));
    }

    @Override public float getFrozenRenderSize() { return this.f_19804_.m_135370_(WITHER_SKIN_FROZEN_SIZE); }
    @Override public void  setFrozenRenderSize(float size) { this.f_19804_.m_135381_(WITHER_SKIN_FROZEN_SIZE, size); }

    /**
     * Values are cast to float before storing (see the fields above).
     */
    @Override
    public void setBurnTarget(double x, double y, double z) {
        this.f_19804_.m_135381_(SYNC_BURN_X, (float) x);
        this.f_19804_.m_135381_(SYNC_BURN_Y, (float) y);
        this.f_19804_.m_135381_(SYNC_BURN_Z, (float) z);
    }

    @Override public double getBurnTargetX() { return this.f_19804_.m_135370_(SYNC_BURN_X); }
    @Override public double getBurnTargetY() { return this.f_19804_.m_135370_(SYNC_BURN_Y); }
    @Override public double getBurnTargetZ() { return this.f_19804_.m_135370_(SYNC_BURN_Z); }

    /**
     * Loot used when the skin is off; the wither-skin loot tables live on IWitheredDragon.
     */
    @Override public ResourceLocation getNormalSkeletonLoot() { return EntityLightningDragon.SKELETON_LOOT; }

    public boolean isMale() { return true; }
    public boolean m_7848_(Animal otherAnimal) { return false; }
    public int getHunger() { return 100; }
    public MobType m_6336_() { return MobType.f_21641_; }
    /**
     * While the skin is on, that single effect type is refused; every other case is left to the
     * parent.
     */
    @Override public boolean m_7301_(MobEffectInstance effect) {
        if (this.hasWitherSkin() && effect.m_19544_() == MobEffects.f_19615_) return false;
        return super.m_7301_(effect);
    }
    /**
     * Summoned minions are never valid targets, so the dragon does not attack its own skeletons.
     */
    @Override public boolean m_6779_(LivingEntity target) {
        if (target instanceof ISummonedMinion) return false;
        return super.m_6779_(target);
    }
    /**
     * Wakes exactly when the level's m_46461_ check is false.
     */
    public boolean isTimeToWake() { return !this.m_9236_().m_46461_(); }
    @Override public void setAgeInDays(int age) {
        super.setAgeInDays(age);
        // Attributes are recomputed only when the level's f_46443_ flag is false.
        if (!this.m_9236_().f_46443_) this.updateAttributes();
    }

    /**
     * The helper gets the parent's size and decides the final value, for example using the frozen
     * size.
     */
    @Override public float getRenderSize() { return WitheredDragonBehavior.getRenderSize(this, super.getRenderSize()); }
    public ResourceLocation getDeadLootTable() { return WitheredDragonBehavior.getDeadLootTable(this); }
    public ItemLike getHeartItem() { return WitheredDragonBehavior.getHeartOrBloodItem(this); }
    /**
     * Heart and blood both come from the same helper, so they return the same item.
     */
    public Item getBloodItem() { return WitheredDragonBehavior.getHeartOrBloodItem(this); }

    /**
     * The skull dropped depends only on the skin flag at the time of the call.
     */
    public ItemStack getSkull() {
        if (this.hasWitherSkin())
            return new ItemStack(ModItems.WITHERED_LIGHTNING_DRAGON_SKULL.get());
        return new ItemStack(IafItemRegistry.DRAGON_SKULL_LIGHTNING.get());
    }

    /**
     * The helper runs after the parent's per-tick step, so it sees this tick's parent updates.
     */
    @Override public void m_8107_() { super.m_8107_(); WitheredDragonBehavior.aiStep(this); }
    @Override public void roar()   { super.roar(); WitheredDragonBehavior.roar(this); }

    /**
     * Aims at the block's centre, adding 0.5 on each axis.
     */
    protected void breathFireAtPos(BlockPos pos) {
        this.setBreathingFire(true);
        this.stimulateFire(pos.m_123341_()+0.5, pos.m_123342_()+0.5, pos.m_123343_()+0.5, 0);
    }

    public void riderShootFire(Entity entityIn) {
        if (this.getAnimation() != ANIMATION_FIRECHARGE)
            this.setAnimation(ANIMATION_FIRECHARGE);
        // Ray trace of up to 64 blocks from the rider; the hit point is the breath target even on
        // a miss.
        HitResult traceResult = this.rayTraceRider(entityIn, 64.0D, 1.0F);
        Vec3 hitVec = traceResult.m_82450_();
        this.stimulateFire(hitVec.f_82479_, hitVec.f_82480_, hitVec.f_82481_, 0);
        this.setBreathingFire(true);
    }

    /**
     * fireType is ignored. With the skin on, the withered breath goes to the given point. Without
     * it, the roar ability fires and the coordinates are unused.
     */
    public void stimulateFire(double x, double y, double z, int fireType) {
        if (this.getAnimation() != ANIMATION_FIRECHARGE)
            this.setAnimation(ANIMATION_FIRECHARGE);
        if (this.hasWitherSkin())
            WitheredDragonBehavior.performWitherBreath(this, x, y, z);
        else
            WitheredDragonBehavior.performRoarAbility(this);
    }

    /**
     * Stores the three skin values under fixed keys that the read method below checks for.
     */
    @Override public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128379_("WitherSkin",       this.hasWitherSkin());
        tag.m_128350_("WitherSkinProgress", this.f_19804_.m_135370_(WITHER_SKIN_PROGRESS));
        tag.m_128350_("WitherSkinFrozenSize", this.f_19804_.m_135370_(WITHER_SKIN_FROZEN_SIZE));
    }

    /**
     * Each key is read only if present, so a tag lacking them keeps the defaults from m_8097_.
     */
    @Override public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        if (tag.m_128441_("WitherSkin")) this.f_19804_.m_135381_(WITHER_SKIN, tag.m_128471_("WitherSkin"));
        if (tag.m_128441_("WitherSkinProgress")) {
            float savedProgress = tag.m_128457_("WitherSkinProgress");
            this.f_19804_.m_135381_(WITHER_SKIN_PROGRESS, savedProgress);
            // Setting the previous progress to the loaded value prevents a blend from 0 on the
            // first rendered frame.
            this.mutableState.prevWitherSkinProgress = savedProgress;
        }
        if (tag.m_128441_("WitherSkinFrozenSize"))
            this.f_19804_.m_135381_(WITHER_SKIN_FROZEN_SIZE, tag.m_128457_("WitherSkinFrozenSize"));
        // The armour bonus is not stored in the tag, so it is rebuilt from the loaded flag.
        WitheredDragonBehavior.applyWitherSkinArmorBonus(this, this.hasWitherSkin());
    }
}
