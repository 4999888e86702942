package com.welvano.witheredragon.entity;

import com.github.alexthe666.iceandfire.entity.EntityFireDragon;
import com.github.alexthe666.iceandfire.item.IafItemRegistry;
import com.welvano.witheredragon.block.ModBlocks;
import com.welvano.witheredragon.client.ClientWitherBreathEffects;
import com.welvano.witheredragon.sound.ModSounds;

import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * A {@code WitheredDragon} is an IceAndFire fire dragon ({@link EntityFireDragon}) with these changes:
 *
 * <ul>
 * <li><b>Breath</b> — without the Wither Skin, breathing triggers a roar that weakens and slows
 *     nearby entities; with the Wither Skin it breathes a withering beam instead of fire.</li>
 * <li><b>Roar</b> — each roar summons a wave of skeletons equipped with IceAndFire gear, on a cooldown.</li>
 * <li><b>Flowers</b> — flowers around the dragon are periodically withered.</li>
 * </ul>
 */
public class EntityWitheredDragon extends EntityFireDragon {
    /** Minimum ticks between uses of the roar ability (~2 seconds at 20 TPS); also the breath charge length. */
    private static final int ABILITY_INTERVAL_TICKS = 40;
    /** How many skeletons are summoned per roar-triggered wave. */
    private static final int SKELETONS_PER_WAVE = 5;
    /** Duration (ticks, ~45 seconds) of the timed effects given to each summoned skeleton. */
    private static final int SKELETON_LIFETIME_TICKS = 900;
    /** Minimum gap between roar-triggered skeleton waves (~5 seconds). */
    private static final int ROAR_SPAWN_COOLDOWN_TICKS = 100;

    /** Chance of equipping a "rare" (10-weapon) pool weapon instead of a common one. */
    private static final float RARE_WEAPON_CHANCE = 0.15f;

    /** Chance of picking a rare armor set instead of a common one. */
    private static final float RARE_ARMOR_SET_CHANCE = 0.15f;

    /** Weighted odds of a skeleton wearing exactly N armor pieces (0,1,2,3,4). */
    private static final int[] ARMOR_PIECE_WEIGHTS = {10, 50, 25, 10, 5};

    /** Common weapon pool. */
    private static final String[] NORMAL_WEAPONS = {
            "copper_sword", "silver_sword", "dragonbone_sword",
            "copper_axe", "silver_axe"
    };

    /** 10 rare weapons (1.5% each, 15% total). */
    private static final String[] RARE_WEAPONS = {
            "dragonsteel_fire_sword", "dragonsteel_ice_sword", "dragonsteel_lightning_sword",
            "dread_knight_sword", "dread_queen_sword", "dread_sword",
            "ghost_sword", "hippogryph_sword",
            "myrmex_desert_sword", "myrmex_jungle_sword"
    };

    /** Weapon pool for skeletons summoned while the dragon has the Wither Skin. */
    private static final String[] DRAGONSTEEL_WEAPONS = {
            "dragonsteel_fire_sword", "dragonsteel_ice_sword", "dragonsteel_lightning_sword"
    };

    /** Radius (blocks) within which the roar's status effects hit non-summon, non-dragon-owner mobs. */
    private static final double ROAR_EFFECT_RADIUS = 12.0;

    /** Duration (ticks) of the roar's status effects — ~5 seconds. */
    private static final int ROAR_EFFECT_DURATION = 100;

    /** Common armor set pool. */
    private static final String[] COMMON_ARMOR_SETS = {
            "armor_copper_metal", "armor_silver_metal",
            "deathworm_red", "deathworm_white", "deathworm_yellow",
            "myrmex_desert", "myrmex_jungle",
            "forest_troll_leather", "frost_troll_leather", "mountain_troll_leather"
    };

    /** 5 rare armor sets (3% each, 15% total). */
    private static final String[] RARE_ARMOR_SETS = {
            "dragon", "dragonsteel_fire", "dragonsteel_ice",
            "dragonsteel_lightning", "sea_serpent"
    };

    private static final String[] DRAGONSTEEL_ARMOR_SETS = {
            "dragonsteel_fire", "dragonsteel_ice", "dragonsteel_lightning"
    };

    /** The cadence (ticks) at which we scan for nearby flowers to wither. */
    private static final int FLOWER_CHECK_INTERVAL = 5;

    /** Horizontal radius (blocks) around the dragon within which flowers are withered. */
    private static final int FLOWER_RADIUS = 2;

    // -----------------------------------------------------------------------
    // Wither Breath (replaces fire breath while the dragon has the Wither Skin)
    // -----------------------------------------------------------------------

    private static final float WITHER_BREATH_DAMAGE = 6.0f;
    private static final int WITHER_BREATH_EFFECT_DURATION = 200;
    private static final double WITHER_BREATH_ENTITY_RADIUS = 2.5;
    /** Half-width of the block cube around the breath point that gets witherized — 1 = a 3x3x3 cube. */
    private static final int WITHER_BREATH_BLOCK_RADIUS = 1;
    /** Per-block chance that a block in the cube is witherized. */
    private static final float WITHER_BREATH_BLOCK_CHANCE = 0.5f;
    /** Chance a converted block gets wither fire placed above it (soul sand always does). */
    private static final float WITHER_FIRE_PLACE_CHANCE = 0.5f;

    /**
     * Every {@link #FLOWER_CHECK_INTERVAL} ticks, withers the flowers within
     * {@link #FLOWER_RADIUS} blocks of the dragon (one block up and down).
     */
    private void witherNearbyFlowers() {
        if (this.m_9236_().f_46443_) {
            return;
        }
        // Runs only on ticks that are a multiple of 5. The scan covers a 5x3x5 box of 75 blocks.
        if (this.f_19797_ % FLOWER_CHECK_INTERVAL != 0) {
            return;
        }

        BlockPos center = this.m_20183_();
        for (BlockPos pos : BlockPos.m_121940_(center.m_7918_(-FLOWER_RADIUS, -1, -FLOWER_RADIUS),
                center.m_7918_(FLOWER_RADIUS, 1, FLOWER_RADIUS))) {
            BlockState state = this.m_9236_().m_8055_(pos);
            if (state.m_204336_(BlockTags.f_13037_) || state.m_204336_(BlockTags.f_13040_)) {
                // The flower is replaced with the same block that transformBlockToDead gives for
                // flowers.
                this.m_9236_().m_46597_(pos.m_7949_(), Blocks.f_50070_.m_49966_());
            }
        }
    }

    // --- Wither Skin -------------------------------------------------------------------------

    private static final EntityDataAccessor<Boolean> WITHER_SKIN = SynchedEntityData.m_135353_(EntityWitheredDragon.class, EntityDataSerializers.f_135035_);

    /** Multiplier applied to the render size when it is frozen on applying the Wither Skin. */
    private static final float WITHER_SKIN_GROWTH_MULTIPLIER = 1.2f;

    /** Flat armor bonus while the Wither Skin is active. */
    private static final double WITHER_SKIN_ARMOR_BONUS = 59.0;
    public static final double MIN_HEALTH_TO_APPLY_WITHER_SKIN = 500.0;

    /** Identifies the Wither Skin armor modifier. */
    private static final UUID WITHER_SKIN_ARMOR_MODIFIER_UUID = UUID.fromString("b8f2a6d4-1e3c-4a9f-9d7e-2c6a5f1b8e3a");

    /**
     * The render size this dragon was frozen at when the Wither Skin was applied (0 = not frozen). While the skin is on and this is set,
     * {@link #getRenderSize()} returns it instead of the natural size.
     */
    private static final EntityDataAccessor<Float> WITHER_SKIN_FROZEN_SIZE = SynchedEntityData.m_135353_(EntityWitheredDragon.class, EntityDataSerializers.f_135029_);

    /** Wither breath target position, synced so clients can draw the beam. */
    private static final EntityDataAccessor<Float> SYNC_BURN_X = SynchedEntityData.m_135353_(EntityWitheredDragon.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Float> SYNC_BURN_Y = SynchedEntityData.m_135353_(EntityWitheredDragon.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Float> SYNC_BURN_Z = SynchedEntityData.m_135353_(EntityWitheredDragon.class, EntityDataSerializers.f_135029_);

    /** Client-only: ticks since wither breath started, used to grow the visible beam. Set to 0 when not breathing. */
    private float clientBurnProgress = 0f;

    private static final int WITHER_SKIN_FADE_TICKS = 20 * 60; // 1 minute

    /** 0 without the skin; once applied, grows to 1 over {@link #WITHER_SKIN_FADE_TICKS}. */
    private static final EntityDataAccessor<Float> WITHER_SKIN_PROGRESS = SynchedEntityData.m_135353_(EntityWitheredDragon.class, EntityDataSerializers.f_135029_);
    private float prevWitherSkinProgress = 0.0f;

    // --- Ability cooldown tracking -------------------------------------------------------

    /** The tick count at the dragon's last roar ability, used to enforce {@link #ABILITY_INTERVAL_TICKS}. */
    private int lastAbilityTick = -ABILITY_INTERVAL_TICKS;

    /** The tick count at the dragon's last skeleton-summoning roar, used to enforce {@link #ROAR_SPAWN_COOLDOWN_TICKS}. */
    private int lastRoarSpawnTick = -ROAR_SPAWN_COOLDOWN_TICKS;

    // --- Construction / data ---------------------------------------------------------------

    public EntityWitheredDragon(EntityType<EntityWitheredDragon> type, Level level) {
        super(type, level);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(WITHER_SKIN, false);
        this.f_19804_.m_135372_(WITHER_SKIN_PROGRESS, 0.0f);
        this.f_19804_.m_135372_(SYNC_BURN_X, 0.0f);
        this.f_19804_.m_135372_(SYNC_BURN_Y, 0.0f);
        this.f_19804_.m_135372_(SYNC_BURN_Z, 0.0f);
        this.f_19804_.m_135372_(WITHER_SKIN_FROZEN_SIZE, 0.0f);
    }

    /**
     * Adds or removes {@link #WITHER_SKIN_ARMOR_BONUS} from this dragon's armor attribute.
     */
    private void applyWitherSkinArmorBonus(boolean active) {
        AttributeInstance armorAttribute = this.m_21051_(Attributes.f_22284_);
        if (armorAttribute == null) {
            return;
        }
        // Always remove first so re-applying never stacks.
        armorAttribute.m_22120_(WITHER_SKIN_ARMOR_MODIFIER_UUID);
        if (active) {
            armorAttribute.m_22125_(new AttributeModifier(WITHER_SKIN_ARMOR_MODIFIER_UUID, "Withered dragon armor bonus", WITHER_SKIN_ARMOR_BONUS, AttributeModifier.Operation.ADDITION));
        }
    }

    /**
     * Stores the current render size, scaled by {@link #WITHER_SKIN_GROWTH_MULTIPLIER}, the first time the Wither Skin comes on --
     * no-op if already frozen, so re-applying the skin keeps the same size.
     */
    private void freezeWitherSkinSize() {
        // A frozen size of 0 or below counts as not frozen, so the size is only captured on the
        // first application after the skin is removed or the entity is created.
        if (this.f_19804_.m_135370_(WITHER_SKIN_FROZEN_SIZE) <= 0.0f) {
            // Calls super to read the natural size; calling getRenderSize here could return a size
            // that was already frozen.
            this.f_19804_.m_135381_(WITHER_SKIN_FROZEN_SIZE, super.getRenderSize() * WITHER_SKIN_GROWTH_MULTIPLIER);
        }
    }

    @Override
    public float getRenderSize() {
        if (this.hasWitherSkin()) {
            float frozenSize = this.f_19804_.m_135370_(WITHER_SKIN_FROZEN_SIZE);
            if (frozenSize > 0.0f) {
                return frozenSize;
            }
        }
        return super.getRenderSize();
    }

    /** Drops any armor this dragon currently wears in its head, chest, legs and feet slots. */
    private void lockOutNormalDragonArmor() {
        EquipmentSlot[] armorSlots = new EquipmentSlot[]{EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET};
        for (EquipmentSlot slot : armorSlots) {
            ItemStack equipped = this.m_6844_(slot);
            if (!equipped.m_41619_()) {
                this.m_8061_(slot, ItemStack.f_41583_);
                this.m_19983_(equipped);
            }
        }
    }

    public boolean hasWitherSkin() {
        return this.f_19804_.m_135370_(WITHER_SKIN);
    }

    /**
     * Applies or strips the Wither Skin: starts the skin progress and freezes the render size when applied,
     * resets both when removed, and updates the armor bonus and dimensions.
     */
    public void setWitherSkin(boolean witherSkin) {
        this.f_19804_.m_135381_(WITHER_SKIN, witherSkin);
        if (witherSkin) {
            // The progress is only restarted when it is zero or below. Re-applying the skin keeps
            // the current fade instead of resetting it; starting at one step above 0 lets
            // tickWitherSkinFade begin advancing it.
            if (this.f_19804_.m_135370_(WITHER_SKIN_PROGRESS) <= 0.0f) {
                this.f_19804_.m_135381_(WITHER_SKIN_PROGRESS, 1f / WITHER_SKIN_FADE_TICKS);
            }
            freezeWitherSkinSize();
        } else {
            this.f_19804_.m_135381_(WITHER_SKIN_PROGRESS, 0.0f);
            this.f_19804_.m_135381_(WITHER_SKIN_FROZEN_SIZE, 0.0f);
        }
        applyWitherSkinArmorBonus(witherSkin);
        this.m_6210_();
    }

    /** Same as {@link #setWitherSkin(boolean)}, but sets the skin progress directly. */
    public void setWitherSkin(boolean witherSkin, float progress) {
        this.f_19804_.m_135381_(WITHER_SKIN, witherSkin);
        // The lower bound of 0.0001 keeps an applied skin above 0, because tickWitherSkinFade
        // never advances a progress of 0 or less.
        this.f_19804_.m_135381_(WITHER_SKIN_PROGRESS, witherSkin ? Mth.m_14036_(progress, 0.0001f, 1.0f) : 0.0f);
        // Setting the previous value to the new one avoids interpolating from the old progress on
        // the next frame.
        this.prevWitherSkinProgress = this.f_19804_.m_135370_(WITHER_SKIN_PROGRESS);
        if (witherSkin) {
            freezeWitherSkinSize();
        } else {
            this.f_19804_.m_135381_(WITHER_SKIN_FROZEN_SIZE, 0.0f);
        }
        applyWitherSkinArmorBonus(witherSkin);
        this.m_6210_();
    }

    /**
     * Wither Skin progress interpolated between the previous and current tick.
     */
    public float getWitherSkinProgress(float partialTicks) {
        return Mth.m_14179_(partialTicks, this.prevWitherSkinProgress, this.f_19804_.m_135370_(WITHER_SKIN_PROGRESS));
    }

    /**
     * Records the previous progress for interpolation on both sides; on the server, steps the progress toward 1.
     */
    private void tickWitherSkinFade() {
        this.prevWitherSkinProgress = this.f_19804_.m_135370_(WITHER_SKIN_PROGRESS);

        if (this.m_9236_().f_46443_) {
            return;
        }

        float progress = this.f_19804_.m_135370_(WITHER_SKIN_PROGRESS);
        // A value of 0 means no skin and 1 means finished. Only values in between advance, by
        // 1/1200 per tick, so the full fade takes 1200 ticks.
        if (progress <= 0.0f || progress >= 1.0f) {
            return;
        }
        this.f_19804_.m_135381_(WITHER_SKIN_PROGRESS, Math.min(1.0f, progress + 1f / WITHER_SKIN_FADE_TICKS));
    }

    @Override
    public void setAgeInDays(int age) {
        super.setAgeInDays(age);
        if (!this.m_9236_().f_46443_) {
            this.updateAttributes();
        }
    }

    // --- Breeding --------------------------------------------------------------------------

    /**
     * Breeding is disabled.
     */
    public boolean m_7848_(Animal otherAnimal) {
        return false;
    }

    // --- Hunger ----------------------------------------------------------------------------

    /**
     * Always reports a full hunger bar.
     */
    public int getHunger() {
        return 100;
    }

    public boolean isMale() {
        return true;
    }

    // --- Type / effects / targeting --------------------------------------------------------

    public MobType m_6336_() {
        return MobType.f_21641_;
    }

    /**
     * Immune to wither while the Wither Skin is active.
     */
    @Override
    public boolean m_7301_(MobEffectInstance effectInstance) {
        if (this.hasWitherSkin() && effectInstance.m_19544_() == MobEffects.f_19615_) {
            return false;
        }
        return super.m_7301_(effectInstance);
    }

    @Override
    public boolean m_6779_(LivingEntity target) {
        // Never targets the skeletons summoned by a dragon's roar.
        if (target instanceof ISummonedMinion) {
            return false;
        }
        return super.m_6779_(target);
    }

    // --- Loot / drops ----------------------------------------------------------------------

    public static final ResourceLocation WITHER_SKELETON_LOOT = new ResourceLocation("witheredragon", "entities/dragon/witherdragon_skeleton_wither");

    /** Wither skeleton loot table while the Wither Skin is active, the regular skeleton table otherwise. */
    public ResourceLocation getDeadLootTable() {
        return this.hasWitherSkin() ? WITHER_SKELETON_LOOT : SKELETON_LOOT;
    }

    public ItemLike getHeartItem() {
        return this.hasWitherSkin() ? IafItemRegistry.WITHERBONE.get() : IafItemRegistry.DRAGON_BONE.get();
    }

    public Item getBloodItem() {
        return this.hasWitherSkin() ? IafItemRegistry.WITHERBONE.get() : IafItemRegistry.DRAGON_BONE.get();
    }

    public ItemStack getSkull() {
        return new ItemStack(this.hasWitherSkin() ? IafItemRegistry.WITHERBONE.get() : IafItemRegistry.DRAGON_BONE.get());
    }

    // --- Ticking: flower clearing ----------------------------------------------------------

    @Override
    public void m_8107_() {
        super.m_8107_();
        this.witherNearbyFlowers();
        this.tickWitherSkinFade();
        if (!this.m_9236_().f_46443_) {
            // Every 10 ticks, any armor that was put on the dragon is dropped again while the skin
            // is active.
            if (this.hasWitherSkin() && this.f_19797_ % 10 == 0) {
                this.lockOutNormalDragonArmor();
            }
        } else {
            clientPerformWitherBreathVisuals();
        }
    }

    /**
     * Awake whenever it is not day.
     */
    public boolean isTimeToWake() {
        return !this.m_9236_().m_46461_();
    }

    /**
     * Drives the client-side visuals of wither breath: grows the beam over the charge time
     * and spawns wither breath particles in a cone from the head toward the synced target.
     */
    private void clientPerformWitherBreathVisuals() {
        boolean breathing = this.hasWitherSkin() && this.isBreathingFire();
        if (!breathing) {
            this.clientBurnProgress = 0f;
            return;
        }

        // Capped at ABILITY_INTERVAL_TICKS, so after 40 ticks the visible beam stops lengthening.
        this.clientBurnProgress = Math.min(ABILITY_INTERVAL_TICKS, this.clientBurnProgress + 1f);

        double bx = this.f_19804_.m_135370_(SYNC_BURN_X);
        double by = this.f_19804_.m_135370_(SYNC_BURN_Y);
        double bz = this.f_19804_.m_135370_(SYNC_BURN_Z);
        Vec3 headPos = this.getHeadPosition();
        double dx = bx - headPos.f_82479_;
        double dy = by - headPos.f_82480_;
        double dz = bz - headPos.f_82481_;
        double headToTarget = Math.sqrt(dx * dx + dy * dy + dz * dz);
        // The cut-off at 64 matches the 64-block ray trace used for ridden breath.
        if (headToTarget < 0.05 || headToTarget > 64.0) return; // mouth already on target, or beam too long to render meaningfully

        this.burnParticleX = bx;
        this.burnParticleY = by;
        this.burnParticleZ = bz;

        // Particles are scattered through a cone that widens along the beam, 7-12 per tick
        // depending on the dragon's stage.
        double burnReach = Math.max(2.5 * Math.sqrt(this.m_20275_(bx, by, bz)), 0);
        // Mirrors the server's reach calculation, so the particles grow out along the same
        // fraction of the beam that the server is damaging.
        double burnReachProgress = (double) this.clientBurnProgress / ABILITY_INTERVAL_TICKS * burnReach;
        int iterations = this.getDragonStage() <= 3 ? 7 : 12;

        // Build a stable orthonormal frame around the primary beam direction for cone sampling.
        double dirX = dx, dirY = dy, dirZ = dz;
        double dirLen = Math.sqrt(dirX * dirX + dirY * dirY + dirZ * dirZ);
        if (dirLen < 1e-4) dirLen = 1e-4;
        dirX /= dirLen; dirY /= dirLen; dirZ /= dirLen;
        // Perpendicular axes
        double refX = Math.abs(dirY) < 0.99 ? 0 : 1;
        double refY = Math.abs(dirY) < 0.99 ? 1 : 0;
        double refZ = 0;
        double rightX = dirY * refZ - dirZ * refY;
        double rightY = dirZ * refX - dirX * refZ;
        double rightZ = dirX * refY - dirY * refX;
        double rightLen = Math.max(Math.sqrt(rightX * rightX + rightY * rightY + rightZ * rightZ), 1e-4);
        rightX /= rightLen; rightY /= rightLen; rightZ /= rightLen;
        // upX, upY and upZ come from the beam direction crossed with the first perpendicular.
        // Together with rightX, rightY, rightZ they make two unit axes at right angles to the beam,
        // which the radial offsets are spread along.
        double upX = dirY * rightZ - dirZ * rightY;
        double upY = dirZ * rightX - dirX * rightZ;
        double upZ = dirX * rightY - dirY * rightX;

        // The cone's widest radius scales with the dragon's render size, clamped to 1.8-7 blocks.
        double maxRadius = Mth.m_14036_(this.getRenderSize() * 0.65f, 1.8f, 7.0f);

        for (int p = 0; p < iterations; p++) {
            // Uniform random along the expanding beam length
            double dist = this.f_19796_.m_188500_() * burnReachProgress;
            // fraction is measured against the full reach, not the grown part. The cone radius
            // therefore keeps widening at the same rate as the beam lengthens.
            double fraction = burnReach > 0 ? dist / burnReach : 0;
            double px = headPos.f_82479_ + dx * fraction;
            double py = headPos.f_82480_ + dy * fraction;
            double pz = headPos.f_82481_ + dz * fraction;

            // Random radial offset within the cone at this distance (wider cone = more spread)
            double radius = fraction * maxRadius * this.f_19796_.m_188501_();
            double angle = this.f_19796_.m_188501_() * Math.PI * 2.0;
            double offCos = Math.cos(angle);
            double offSin = Math.sin(angle);
            double offX = (rightX * offCos + upX * offSin) * radius;
            double offY = (rightY * offCos + upY * offSin) * radius;
            double offZ = (rightZ * offCos + upZ * offSin) * radius;
            px += offX;
            py += offY;
            pz += offZ;

            if (this.canPositionBeSeen(px, py, pz)) {
                double fpx = px, fpy = py, fpz = pz;
                DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> ClientWitherBreathEffects.spawnBreathParticle(this.m_9236_(), fpx, fpy, fpz, this));
            }
        }
    }

    // --- NBT -------------------------------------------------------------------------------

    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128379_("WitherSkin", this.hasWitherSkin());
        compound.m_128350_("WitherSkinProgress", this.f_19804_.m_135370_(WITHER_SKIN_PROGRESS));
        compound.m_128350_("WitherSkinFrozenSize", this.f_19804_.m_135370_(WITHER_SKIN_FROZEN_SIZE));
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        if (compound.m_128441_("WitherSkin")) {
            this.f_19804_.m_135381_(WITHER_SKIN, compound.m_128471_("WitherSkin"));
        }
        if (compound.m_128441_("WitherSkinProgress")) {
            float progress = compound.m_128457_("WitherSkinProgress");
            // Progress is loaded as stored, without the 0.0001 clamp that setWitherSkin applies.
            this.f_19804_.m_135381_(WITHER_SKIN_PROGRESS, progress);
            this.prevWitherSkinProgress = progress;
        }
        if (compound.m_128441_("WitherSkinFrozenSize")) {
            this.f_19804_.m_135381_(WITHER_SKIN_FROZEN_SIZE, compound.m_128457_("WitherSkinFrozenSize"));
        }
        // The armor modifier is re-derived from the loaded flag, so the attribute always matches
        // the saved skin state.
        applyWitherSkinArmorBonus(this.hasWitherSkin());
    }

    // --- Ability: wither breath (replaces fire breath) --------------------------------------

    protected void breathFireAtPos(BlockPos pos) {
        // Routes the base dragon's breath at a block through stimulateFire.
        this.setBreathingFire(true);
        // The trailing 0 is passed on to stimulateFire, which ignores it.
        this.stimulateFire(pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D, 0);
    }

    /**
     * Breath for a ridden dragon: ray-traces from the rider and runs {@link #stimulateFire}
     * at the hit point, then marks the dragon as breathing.
     */
    public void riderShootFire(Entity entityIn) {
        if (this.getAnimation() != ANIMATION_FIRECHARGE) {
            this.setAnimation(ANIMATION_FIRECHARGE);
        }
        HitResult hitResult = this.rayTraceRider(entityIn, 64.0D, 1.0F);
        Vec3 hitVec = hitResult.m_82450_();
        // With no block hit, the ray trace's end point is used, up to 64 blocks from the rider.
        this.stimulateFire(hitVec.f_82479_, hitVec.f_82480_, hitVec.f_82481_, 0);
        this.setBreathingFire(true);
    }

    public void stimulateFire(double x, double y, double z, int i) {
        if (this.getAnimation() != ANIMATION_FIRECHARGE) {
            this.setAnimation(ANIMATION_FIRECHARGE);
        }
        if (this.hasWitherSkin()) {
            this.performWitherBreath(x, y, z);
        } else {
            performRoarAbility();
        }
    }

    /**
     * Without the Wither Skin, breathing plays a roar sound and applies the roar effects to
     * nearby entities, at most once per {@link #ABILITY_INTERVAL_TICKS}.
     */
    private void performRoarAbility() {
        if (this.m_9236_().f_46443_) {
            return;
        }
        // Counts from the entity's own tick counter. Starting lastAbilityTick at minus the
        // interval lets the first roar fire straight away.
        if (this.f_19797_ - this.lastAbilityTick < ABILITY_INTERVAL_TICKS) {
            return;
        }
        this.lastAbilityTick = this.f_19797_;
        this.m_5496_(ModSounds.WITHERED_DRAGON_AMBIENT.get(), 4, 0.6f);
        // The owner may be null, in which case only the dragon and minions are left out of the
        // roar.
        applyRoarEffects(this.m_269323_());
    }

    private void performWitherBreath(double burnX, double burnY, double burnZ) {
        if (this.m_9236_().f_46443_) {
            return;
        }
        if (this.f_19797_ % 5 == 0) {
            this.m_5496_(ModSounds.WITHERED_DRAGON_AMBIENT.get(), 4, 0.6f);
        }

        // Record the target position and sync it for the client-side beam.
        this.burnParticleX = burnX;
        this.burnParticleY = burnY;
        this.burnParticleZ = burnZ;
        this.f_19804_.m_135381_(SYNC_BURN_X, (float) burnX);
        this.f_19804_.m_135381_(SYNC_BURN_Y, (float) burnY);
        this.f_19804_.m_135381_(SYNC_BURN_Z, (float) burnZ);

        // Step along the line from the head toward the target until a point can't be seen.
        Vec3 headPos = this.getHeadPosition();
        double dx = burnX - headPos.f_82479_;
        double dy = burnY - headPos.f_82480_;
        double dz = burnZ - headPos.f_82481_;
        double burnDistance = Math.max(2.5 * Math.sqrt(this.m_20275_(burnX, burnY, burnZ)), 0);
        double burnReachProgress = (double) this.burnProgress / ABILITY_INTERVAL_TICKS * burnDistance;
        // Long reaches are stepped coarser so a tick checks at most about 100 points.
        int stepInc = (int) Math.ceil(burnReachProgress / 100);
        if (stepInc < 1) {
            stepInc = 1;
        }
        boolean hitBlockThisTick = false;
        for (int i = 0; i < burnReachProgress; i += stepInc) {
            // burnDistance is 2.5 times the dragon-to-target distance, so fraction reaches only
            // about 0.4 of the head-to-target line at full charge. Example: a target 10 blocks
            // away gives burnDistance 25, so full charge walks i up to 25 and the last sample sits
            // at i/25 of the way from head to target.
            double fraction = (float) i / (float) burnDistance;
            double px = headPos.f_82479_ + dx * fraction;
            double py = headPos.f_82480_ + dy * fraction;
            double pz = headPos.f_82481_ + dz * fraction;
            if (!this.canPositionBeSeen(px, py, pz)) {
                // The clip runs from the top of the bounding box, not from the head, so the block
                // that gets withered can differ from the first unseen sample point.
                BlockHitResult hitResult = this.m_9236_().m_45547_(new ClipContext(new Vec3(this.m_20185_(), this.m_20186_() + this.m_20206_(), this.m_20189_()), new Vec3(px, py, pz), ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this));
                this.applyWitherBreathAt(BlockPos.m_274446_(hitResult.m_82450_()));
                hitBlockThisTick = true;
                break;
            }
        }

        // Nothing blocked the breath — still apply it at the current reach point.
        if (!hitBlockThisTick && burnReachProgress > 0) {
            // Uses the same reach-to-distance ratio as the stepping loop, so the tip lands where
            // the last sample would have been had nothing blocked it.
            double tipProgress = burnDistance > 0 ? burnReachProgress / burnDistance : 0;
            double tipX = headPos.f_82479_ + dx * tipProgress;
            double tipY = headPos.f_82480_ + dy * tipProgress;
            double tipZ = headPos.f_82481_ + dz * tipProgress;
            this.applyWitherBreathAt(BlockPos.m_274561_(tipX, tipY, tipZ));
        }

        // Once fully charged, also hit a random spot within 1.5 blocks of a visible target.
        if (this.burnProgress >= ABILITY_INTERVAL_TICKS && this.canPositionBeSeen(burnX, burnY, burnZ)) {
            // Each axis gets an offset drawn from -1.5 to 1.5, so the extra hit lands inside a
            // 3x3x3 block box centred on the target.
            double jx = burnX + this.f_19796_.m_188501_() * 3.0f - 1.5;
            double jy = burnY + this.f_19796_.m_188501_() * 3.0f - 1.5;
            double jz = burnZ + this.f_19796_.m_188501_() * 3.0f - 1.5;
            this.applyWitherBreathAt(BlockPos.m_274561_(jx, jy, jz));
        }
    }

    /**
     * Damages living entities around the given position and inflicts {@link MobEffects#f_19615_} on them,
     * then, if mob griefing is allowed, witherizes blocks in the surrounding cube.
     */
    private void applyWitherBreathAt(BlockPos center) {
        Level level = this.m_9236_();
        // Entities — only living entities, excluding this dragon, summoned minions and allies.
        AABB damageArea = new AABB(center).m_82400_(WITHER_BREATH_ENTITY_RADIUS);
        for (LivingEntity entity : level.m_6443_(LivingEntity.class, damageArea, e -> e != this && !(e instanceof ISummonedMinion) && !this.m_7307_(e))) {
            // m_6779_ is checked again here, so minions and anything the dragon may not target are
            // never damaged.
            if (!m_6779_(entity)) {
                continue;
            }
            entity.m_6469_(level.m_269111_().m_269251_(), WITHER_BREATH_DAMAGE);
            entity.m_7292_(new MobEffectInstance(MobEffects.f_19615_, WITHER_BREATH_EFFECT_DURATION, 0));
        }
        // Blocks — skip entirely if mob griefing is disabled.
        if (!ForgeEventFactory.getMobGriefingEvent(level, this)) {
            return;
        }

        for (BlockPos pos : BlockPos.m_121940_(center.m_7918_(-WITHER_BREATH_BLOCK_RADIUS, -WITHER_BREATH_BLOCK_RADIUS, -WITHER_BREATH_BLOCK_RADIUS),
                center.m_7918_(WITHER_BREATH_BLOCK_RADIUS, WITHER_BREATH_BLOCK_RADIUS, WITHER_BREATH_BLOCK_RADIUS))) {
            // Each of the 27 blocks in the cube converts on its own 50% roll, so about 13 are
            // picked per hit.
            if (this.f_19796_.m_188501_() > WITHER_BREATH_BLOCK_CHANCE) {
                continue;
            }
            this.witherizeBlock(level, pos.m_7949_());
        }
    }

    private void witherizeBlock(Level level, BlockPos pos) {
        BlockState originalState = level.m_8055_(pos);
        BlockState state = transformBlockToDead(originalState);
        // The change is detected by comparing blocks, not states, so a transform that keeps the
        // same block does not count.
        boolean changed = state.m_60734_() != originalState.m_60734_();
        if (changed) {
            level.m_46597_(pos, state);
        }

        // Soul sand that was already there also gets fire above it, even though nothing was
        // converted.
        boolean isSoulSand = (changed ? state : originalState).m_60713_(Blocks.f_50135_);
        if (!changed && !isSoulSand) {
            return;
        }
        BlockPos abovePos = pos.m_7494_();
        BlockState aboveState = level.m_8055_(abovePos);
        // Fire is only placed on air, never replacing an existing block above.
        if (!aboveState.m_60795_()) {
            return;
        }
        // Soul sand always gets wither fire above it; other converted blocks only by chance.
        boolean placeFire = isSoulSand || this.f_19796_.m_188501_() <= WITHER_FIRE_PLACE_CHANCE;
        if (placeFire) {
            level.m_46597_(abovePos, ModBlocks.WITHER_FIRE.get().m_49966_());
        }
    }

    /**
     * Returns the wither (dead) variant of the given block state, or the original
     * state unchanged if no conversion applies.
     */
    private static BlockState transformBlockToDead(BlockState in) {
        if (in.m_204336_(BlockTags.f_13037_) || in.m_204336_(BlockTags.f_13040_)) {
            return Blocks.f_50070_.m_49966_();
        }
        if (in.m_60713_(Blocks.f_49992_) || in.m_60713_(Blocks.f_49993_)) {
            return Blocks.f_50135_.m_49966_();
        }
        // The second check keeps a block that is already the target from being counted as
        // converted.
        if (in.m_204336_(BlockTags.f_144274_) && !in.m_60713_(Blocks.f_50546_)) {
            return Blocks.f_50546_.m_49966_();
        }
        if (in.m_60713_(Blocks.f_152481_)) {
            return Blocks.f_50546_.m_49966_();
        }
        if (in.m_60713_(Blocks.f_50034_) || in.m_60713_(Blocks.f_50359_)
                || in.m_60713_(Blocks.f_50035_) || in.m_60713_(Blocks.f_50360_)) {
            return Blocks.f_50016_.m_49966_();
        }
        return in;
    }

    /**
     * Each roar also summons a skeleton wave on the server, at most once per {@link #ROAR_SPAWN_COOLDOWN_TICKS}.
     */
    @Override
    public void roar() {
        super.roar();
        if (this.m_9236_().f_46443_) {
            return;
        }
        // Starting lastRoarSpawnTick at minus the cooldown lets the first wave spawn at once.
        if (this.f_19797_ - this.lastRoarSpawnTick < ROAR_SPAWN_COOLDOWN_TICKS) {
            return;
        }
        this.lastRoarSpawnTick = this.f_19797_;
        spawnSkeletonWave();
    }

    private void spawnSkeletonWave() {
        if (!(this.m_9236_() instanceof ServerLevel serverLevel)) {
            return;
        }

        LivingEntity owner = this.m_269323_();
        // An unowned dragon passes a null owner UUID to each minion.
        UUID ownerUUID = owner != null ? owner.m_20148_() : null;
        RandomSource rand = this.f_19796_;
        boolean witherMode = this.hasWitherSkin();
        double x = this.m_20185_();
        double y = this.m_20186_();
        double z = this.m_20189_();

        for (int n = 0; n < SKELETONS_PER_WAVE; n++) {
            // Minion type and gear both follow the skin state at the moment the wave spawns.
            if (witherMode) {
                spawnMinion(ModEntities.SUMMONED_WITHER_SKELETON.get(),
                        serverLevel, x, y, z, rand, owner, ownerUUID, true);
            } else {
                spawnMinion(ModEntities.SUMMONED_SKELETON.get(),
                        serverLevel, x, y, z, rand, owner, ownerUUID, false);
            }
        }
    }

    /**
     * Spawns a single ISummonedMinion of the given type at a randomised position near the
     * dragon, equips it with IceAndFire gear, sets ownership and team, and adds it to the world.
     */
    private <T extends Mob & ISummonedMinion> void spawnMinion(EntityType<T> type, ServerLevel serverLevel,
                                                               double x, double y, double z, RandomSource rand,
                                                               LivingEntity owner, UUID ownerUUID, boolean witherGear) {
        T minion = type.m_20615_(serverLevel);
        if (minion == null) {
            return;
        }

        // Each minion spawns on a random ring 1.5 to 4 blocks from the dragon, at the dragon's Y,
        // without checking the ground.
        double angle = rand.m_188500_() * Math.PI * 2.0;
        double radius = 1.5 + rand.m_188500_() * 2.5;
        double sx = x + Math.cos(angle) * radius;
        double sz = z + Math.sin(angle) * radius;
        minion.m_7678_(sx, y, sz, rand.m_188501_() * 360.0f, 0.0f);
        minion.m_6518_(serverLevel, serverLevel.m_6436_(minion.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);

        equipWithIafGear(minion, rand, witherGear);

        minion.setOwnerUUID(ownerUUID);
        minion.setDragonUUID(this.m_20148_());
        if (owner instanceof ServerPlayer serverOwner) {
            minion.joinOwnerTeam(serverOwner);
        }
        // Makes the minion persistent so it is not despawned before its timed effects run out.
        minion.m_21530_();

        // Hidden timed effects lasting SKELETON_LIFETIME_TICKS on every summoned minion.
        minion.m_7292_(new MobEffectInstance(ModEffects.RETURNING_TO_ETERNITY.get(), SKELETON_LIFETIME_TICKS, 0, false, false));
        minion.m_7292_(new MobEffectInstance(MobEffects.f_19607_, SKELETON_LIFETIME_TICKS, 0, false, false));
        serverLevel.m_7967_(minion);
    }

    /**
     * Equips a summoned skeleton with IceAndFire gear:
     * <ul>
     *   <li>Main hand: 15% chance rare weapon, otherwise common weapon</li>
     *   <li>Armor: weighted piece count (10/50/25/10/5) from one set, 15% chance rare set, otherwise common</li>
     * </ul>
     * When {@code witherGear} is true, the weapon and armor set always come from the dragonsteel pools instead.
     */
    private void equipWithIafGear(Mob skeleton, RandomSource rand, boolean witherGear) {
        // Weapon selection
        String weaponPath;
        if (witherGear) {
            weaponPath = DRAGONSTEEL_WEAPONS[rand.m_188503_(DRAGONSTEEL_WEAPONS.length)];
        } else {
            boolean rareWeapon = rand.m_188501_() < RARE_WEAPON_CHANCE;
            weaponPath = rareWeapon
                    ? RARE_WEAPONS[rand.m_188503_(RARE_WEAPONS.length)]
                    : NORMAL_WEAPONS[rand.m_188503_(NORMAL_WEAPONS.length)];
        }
        // If the item id is not registered, resolveIafItem returns air and equipSlot leaves the
        // slot empty.
        equipSlot(skeleton, EquipmentSlot.MAINHAND, resolveIafItem(weaponPath));

        // Armor: weighted piece count, then random set + slot assignment
        int pieceCount = weightedArmorPieceCount(rand);
        if (pieceCount > 0) {
            String setPrefix;
            if (witherGear) {
                setPrefix = DRAGONSTEEL_ARMOR_SETS[rand.m_188503_(DRAGONSTEEL_ARMOR_SETS.length)];
            } else {
                boolean rareArmor = rand.m_188501_() < RARE_ARMOR_SET_CHANCE;
                setPrefix = rareArmor
                        ? RARE_ARMOR_SETS[rand.m_188503_(RARE_ARMOR_SETS.length)]
                        : COMMON_ARMOR_SETS[rand.m_188503_(COMMON_ARMOR_SETS.length)];
            }
            EquipmentSlot[] slots = {EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET};
            // The Fisher-Yates shuffle makes the first pieceCount slots a random subset, so a
            // 2-piece skeleton can wear any pair.
            shuffle(slots, rand);
            for (int n = 0; n < pieceCount; n++) {
                EquipmentSlot slot = slots[n];
                // The item id is built as set plus slot, for example "armor_silver_metal" and LEGS
                // give "armor_silver_metal_leggings".
                String armorPath = setPrefix + "_" + slotSuffix(slot);
                equipSlot(skeleton, slot, resolveIafItem(armorPath));
            }
        }
    }

    /**
     * Applies Slowness II (5s) and Weakness II (5s), plus Wither (5s) with the Wither Skin, to nearby
     * living entities other than this dragon, its owner and summoned minions.
     */
    private void applyRoarEffects(LivingEntity owner) {
        boolean witherMode = this.hasWitherSkin();
        AABB area = this.m_20191_().m_82400_(ROAR_EFFECT_RADIUS);
        // Unlike the wither breath, this filter does not exclude allies or check m_6779_, so
        // anything else in range is hit.
        List<LivingEntity> nearby = this.m_9236_().m_6443_(LivingEntity.class, area, e ->
                e != this && e != owner && !(e instanceof ISummonedMinion));
        for (LivingEntity entity : nearby) {
            // Amplifier 1 means level II.
            entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, ROAR_EFFECT_DURATION, 1));
            entity.m_7292_(new MobEffectInstance(MobEffects.f_19613_, ROAR_EFFECT_DURATION, 1));
            if (witherMode) {
                entity.m_7292_(new MobEffectInstance(MobEffects.f_19615_, ROAR_EFFECT_DURATION, 0));
            }
        }
    }

    /**
     * Puts the item into the given slot and sets that slot's drop chance to zero,
     * so equipped items never drop. Air is skipped.
     */
    private static void equipSlot(Mob skeleton, EquipmentSlot slot, Item item) {
        if (item == Items.f_41852_) {
            return;
        }
        skeleton.m_8061_(slot, new ItemStack(item));
        // A drop chance of 0 means the gear never drops when the minion dies.
        skeleton.m_21409_(slot, 0.0f);
    }

    private static Item resolveIafItem(String path) {
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation("iceandfire", path));
        return item != null ? item : Items.f_41852_;
    }

    private static String slotSuffix(EquipmentSlot slot) {
        return switch (slot) {
            case HEAD -> "helmet";
            case CHEST -> "chestplate";
            case LEGS -> "leggings";
            case FEET -> "boots";
            // Hand slots give an empty suffix; only the four armor slots are ever passed in.
            default -> "";
        };
    }

    private static void shuffle(EquipmentSlot[] array, RandomSource rand) {
        for (int i = array.length - 1; i > 0; i--) {
            int j = rand.m_188503_(i + 1);
            EquipmentSlot tmp = array[i];
            array[i] = array[j];
            array[j] = tmp;
        }
    }

    private int weightedArmorPieceCount(RandomSource rand) {
        int total = 0;
        for (int i : ARMOR_PIECE_WEIGHTS) {
            total += i;
        }
        // The weights sum to 100, so a roll of 0-9 gives 0 pieces, 10-59 gives 1, 60-84 gives 2,
        // 85-94 gives 3 and 95-99 gives 4.
        int roll = rand.m_188503_(total);
        int cumulative = 0;
        for (int i = 0; i < ARMOR_PIECE_WEIGHTS.length; i++) {
            cumulative += ARMOR_PIECE_WEIGHTS[i];
            if (roll < cumulative) {
                return i;
            }
        }
        // Reached only if the weights do not cover the roll, which cannot happen while they are
        // all non-negative.
        return 0;
    }
}
