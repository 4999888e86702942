// Stand-in for the dragon mod's EntityDragonBase (host): age/stage/size, attributes by age, breath state, dead and skeletal model.
package com.github.alexthe666.iceandfire.entity;

import com.github.alexthe666.citadel.animation.Animation;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;

public abstract class EntityDragonBase extends TamableAnimal {

	public static final int TICKS_PER_DAY = 24000;
	public static final int MAX_AGE_DAYS = 125;
	public static final Animation NO_ANIMATION = Animation.create(0);
	public static final Animation ANIMATION_FIRECHARGE = Animation.create(25);
	public static final Animation ANIMATION_ROAR = Animation.create(40);

	private static final EntityDataAccessor<Integer> AGE_TICKS = SynchedEntityData.m_135353_(EntityDragonBase.class, EntityDataSerializers.f_135028_);
	private static final EntityDataAccessor<Integer> VARIANT = SynchedEntityData.m_135353_(EntityDragonBase.class, EntityDataSerializers.f_135028_);
	private static final EntityDataAccessor<Boolean> MALE = SynchedEntityData.m_135353_(EntityDragonBase.class, EntityDataSerializers.f_135035_);
	private static final EntityDataAccessor<Integer> HUNGER = SynchedEntityData.m_135353_(EntityDragonBase.class, EntityDataSerializers.f_135028_);
	private static final EntityDataAccessor<Boolean> MODEL_DEAD = SynchedEntityData.m_135353_(EntityDragonBase.class, EntityDataSerializers.f_135035_);
	private static final EntityDataAccessor<Integer> DEATH_STAGE = SynchedEntityData.m_135353_(EntityDragonBase.class, EntityDataSerializers.f_135028_);
	private static final EntityDataAccessor<Boolean> BREATHING = SynchedEntityData.m_135353_(EntityDragonBase.class, EntityDataSerializers.f_135035_);
	private static final EntityDataAccessor<Boolean> AGING_DISABLED = SynchedEntityData.m_135353_(EntityDragonBase.class, EntityDataSerializers.f_135035_);

	public int burnProgress;
	public double burnParticleX;
	public double burnParticleY;
	public double burnParticleZ;
	public int roarCount;
	public final List<ResourceLocation> harvestedLoot = new ArrayList<>();
	private Animation animation = NO_ANIMATION;
	private int animationTick;

	protected EntityDragonBase(EntityType<? extends EntityDragonBase> type, Level level) {
		super(type, level);
		this.f_19804_.m_135381_(MALE, this.m_217043_().m_188499_());
		this.updateAttributes();
		this.m_21153_(this.m_21233_());
	}

	public static AttributeSupplier.Builder bakeAttributes() {
		return AttributeSupplier.m_22244_()
				.m_22268_(Attributes.f_22276_, 20.0D)
				.m_22268_(Attributes.f_22279_, 0.3D)
				.m_22268_(Attributes.f_22281_, 3.0D)
				.m_22268_(Attributes.f_22284_, 4.0D)
				.m_22268_(Attributes.f_22277_, 32.0D)
				.m_22268_(Attributes.f_22278_, 0.0D)
				.m_22268_(Attributes.f_22285_, 0.0D);
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(AGE_TICKS, 0);
		this.f_19804_.m_135372_(VARIANT, 0);
		this.f_19804_.m_135372_(MALE, false);
		this.f_19804_.m_135372_(HUNGER, 50);
		this.f_19804_.m_135372_(MODEL_DEAD, false);
		this.f_19804_.m_135372_(DEATH_STAGE, 0);
		this.f_19804_.m_135372_(BREATHING, false);
		this.f_19804_.m_135372_(AGING_DISABLED, false);
	}

	// --- element specific parts ---

	/** 0 fire, 1 ice, 2 lightning. */
	public abstract int getDragonType();

	protected abstract SoundEvent getRoarSound();

	/** What the breath does to one living entity near the breath point. */
	protected abstract void breathHit(LivingEntity target);

	public abstract ResourceLocation getDeadLootTable();

	public abstract ItemLike getHeartItem();

	public abstract Item getBloodItem();

	public abstract ItemStack getSkull();

	// --- age, stage, size, attributes ---

	public int getAgeInTicks() {
		return this.f_19804_.m_135370_(AGE_TICKS);
	}

	public int getAgeInDays() {
		return getAgeInTicks() / TICKS_PER_DAY;
	}

	public void setAgeInDays(int days) {
		this.f_19804_.m_135381_(AGE_TICKS, Math.max(0, days) * TICKS_PER_DAY);
	}

	public int getDragonStage() {
		int days = getAgeInDays();
		if (days < 25) {
			return 1;
		}
		if (days < 50) {
			return 2;
		}
		if (days < 75) {
			return 3;
		}
		if (days < 100) {
			return 4;
		}
		return 5;
	}

	public float getRenderSize() {
		float days = Math.min(MAX_AGE_DAYS, getAgeInTicks() / (float) TICKS_PER_DAY);
		return 1.0F + days * 0.1F;
	}

	public void updateAttributes() {
		double grown = Math.min(MAX_AGE_DAYS, getAgeInDays()) / (double) MAX_AGE_DAYS;
		setBase(Attributes.f_22276_, 20.0D + grown * 730.0D);
		setBase(Attributes.f_22281_, 3.0D + grown * 27.0D);
		setBase(Attributes.f_22284_, 4.0D * getDragonStage());
		if (this.m_21223_() > this.m_21233_()) {
			this.m_21153_(this.m_21233_());
		}
	}

	private void setBase(Attribute attribute, double value) {
		AttributeInstance instance = this.m_21051_(attribute);
		if (instance != null) {
			instance.m_22100_(value);
		}
	}

	public void setAgingDisabled(boolean disabled) {
		this.f_19804_.m_135381_(AGING_DISABLED, disabled);
	}

	public boolean isAgingDisabled() {
		return this.f_19804_.m_135370_(AGING_DISABLED);
	}

	public int getVariant() {
		return this.f_19804_.m_135370_(VARIANT);
	}

	public void setVariant(int variant) {
		this.f_19804_.m_135381_(VARIANT, variant);
	}

	public boolean isMale() {
		return this.f_19804_.m_135370_(MALE);
	}

	public void setMale(boolean male) {
		this.f_19804_.m_135381_(MALE, male);
	}

	public int getHunger() {
		return this.f_19804_.m_135370_(HUNGER);
	}

	public void setHunger(int hunger) {
		this.f_19804_.m_135381_(HUNGER, Math.max(0, Math.min(100, hunger)));
	}

	public boolean isTimeToWake() {
		return this.m_9236_().m_46461_();
	}

	// --- dead model ---

	public boolean isModelDead() {
		return this.f_19804_.m_135370_(MODEL_DEAD);
	}

	public void setModelDead(boolean dead) {
		this.f_19804_.m_135381_(MODEL_DEAD, dead);
		this.m_6210_();
	}

	public int getDeathStage() {
		return this.f_19804_.m_135370_(DEATH_STAGE);
	}

	public void setDeathStage(int stage) {
		this.f_19804_.m_135381_(DEATH_STAGE, stage);
	}

	/** Harvests left on a dead dragon before only the skeleton remains. */
	public int getSkeletonDeathStage() {
		return Math.max(1, getAgeInDays() / 10);
	}

	public boolean isSkeletal() {
		return isModelDead() && getDeathStage() >= getSkeletonDeathStage();
	}

	@Override
	public void m_6667_(DamageSource source) {
		if (isModelDead() || MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source))) {
			return;
		}
		setBreathingFire(false);
		setModelDead(true);
		if (!this.m_9236_().f_46443_) {
			this.m_19983_(new ItemStack(getHeartItem()));
		}
	}

	/** The body of a dead dragon stays in the world instead of being removed. */
	@Override
	protected void m_6153_() {
		if (!isModelDead()) {
			super.m_6153_();
		}
	}

	/** A player harvesting the dead dragon: one death stage per harvest; the skull comes with the skeleton. */
	@Override
	public InteractionResult m_6096_(Player player, InteractionHand hand) {
		if (!isModelDead()) {
			return super.m_6096_(player, hand);
		}
		if (isSkeletal()) {
			return InteractionResult.PASS;
		}
		if (!this.m_9236_().f_46443_) {
			setDeathStage(getDeathStage() + 1);
			this.m_19983_(new ItemStack(getBloodItem()));
			if (isSkeletal()) {
				this.harvestedLoot.add(getDeadLootTable());
				this.m_19983_(getSkull());
			}
		}
		return InteractionResult.m_19078_(this.m_9236_().f_46443_);
	}

	@Override
	public AgeableMob m_142606_(ServerLevel level, AgeableMob partner) {
		return null;
	}

	// --- animation ---

	public Animation getAnimation() {
		return animation;
	}

	public void setAnimation(Animation animation) {
		this.animation = animation == null ? NO_ANIMATION : animation;
		this.animationTick = 0;
	}

	public int getAnimationTick() {
		return animationTick;
	}

	@Override
	public void m_8107_() {
		super.m_8107_();
		if (this.animation != NO_ANIMATION && ++this.animationTick >= this.animation.getDuration()) {
			setAnimation(NO_ANIMATION);
		}
		if (!this.m_9236_().f_46443_ && !isModelDead() && !isAgingDisabled()) {
			int days = getAgeInDays();
			this.f_19804_.m_135381_(AGE_TICKS, getAgeInTicks() + 1);
			if (getAgeInDays() != days) {
				updateAttributes();
			}
		}
	}

	// --- roar and breath (called by whoever drives the dragon) ---

	public void roar() {
		if (isModelDead()) {
			return;
		}
		this.roarCount++;
		setAnimation(ANIMATION_ROAR);
		this.m_5496_(getRoarSound(), 3.0F + getDragonStage(), 1.0F);
	}

	public boolean isBreathingFire() {
		return this.f_19804_.m_135370_(BREATHING);
	}

	public void setBreathingFire(boolean breathing) {
		this.f_19804_.m_135381_(BREATHING, breathing);
		if (!breathing) {
			this.burnProgress = 0;
		}
	}

	protected void breathFireAtPos(BlockPos pos) {
		this.setBreathingFire(true);
		this.stimulateFire(pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D, 1);
	}

	public void riderShootFire(Entity rider) {
		if (this.getAnimation() != ANIMATION_FIRECHARGE) {
			this.setAnimation(ANIMATION_FIRECHARGE);
		}
		Vec3 hit = this.rayTraceRider(rider, 64.0D, 1.0F).m_82450_();
		this.stimulateFire(hit.f_82479_, hit.f_82480_, hit.f_82481_, 1);
		this.setBreathingFire(true);
	}

	/** Breathes at a point: the breath lands there once it can be seen and hits living things around it. */
	public void stimulateFire(double x, double y, double z, int breathType) {
		if (this.getAnimation() != ANIMATION_FIRECHARGE) {
			this.setAnimation(ANIMATION_FIRECHARGE);
		}
		this.setBreathingFire(true);
		this.burnParticleX = x;
		this.burnParticleY = y;
		this.burnParticleZ = z;
		if (this.m_9236_().f_46443_ || !canPositionBeSeen(x, y, z)) {
			return;
		}
		AABB area = new AABB(x - 1.5D, y - 1.5D, z - 1.5D, x + 1.5D, y + 1.5D, z + 1.5D);
		for (LivingEntity target : this.m_9236_().m_6443_(LivingEntity.class, area, e -> e != this && !this.m_7307_(e))) {
			breathHit(target);
		}
	}

	public Vec3 getHeadPosition() {
		float size = getRenderSize();
		double yaw = Math.toRadians(this.m_146908_());
		double forward = size * 0.4D + 0.5D;
		return new Vec3(this.m_20185_() - Math.sin(yaw) * forward,
				this.m_20186_() + this.m_20206_() * 0.5D + size * 0.3D,
				this.m_20189_() + Math.cos(yaw) * forward);
	}

	/** True when a clip from the top of the dragon to the point reaches within a block of it. */
	public boolean canPositionBeSeen(double x, double y, double z) {
		Vec3 from = new Vec3(this.m_20185_(), this.m_20186_() + this.m_20206_(), this.m_20189_());
		Vec3 to = new Vec3(x, y, z);
		HitResult hit = this.m_9236_().m_45547_(new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this));
		return hit.m_6662_() == HitResult.Type.MISS || hit.m_82450_().m_82557_(to) <= 1.0D;
	}

	/** Ray from the rider's eyes along its look direction, stopped by the first block. */
	public HitResult rayTraceRider(Entity rider, double distance, float partialTicks) {
		double yaw = Math.toRadians(rider.m_146908_());
		double pitch = Math.toRadians(rider.m_146909_());
		Vec3 eyes = new Vec3(rider.m_20185_(), rider.m_20186_() + rider.m_20206_() * 0.85D, rider.m_20189_());
		Vec3 look = new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
		Vec3 end = eyes.m_82549_(look.m_82490_(distance));
		return this.m_9236_().m_45547_(new ClipContext(eyes, end, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, rider));
	}

	// --- save data ---

	@Override
	public void m_7380_(CompoundTag tag) {
		super.m_7380_(tag);
		tag.m_128405_("AgeTicks", getAgeInTicks());
		tag.m_128405_("Variant", getVariant());
		tag.m_128379_("Gender", isMale());
		tag.m_128405_("Hunger", getHunger());
		tag.m_128379_("ModelDead", isModelDead());
		tag.m_128405_("DeathStage", getDeathStage());
		tag.m_128379_("AgingDisabled", isAgingDisabled());
	}

	@Override
	public void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		this.f_19804_.m_135381_(AGE_TICKS, tag.m_128451_("AgeTicks"));
		setVariant(tag.m_128451_("Variant"));
		setMale(tag.m_128471_("Gender"));
		setHunger(tag.m_128451_("Hunger"));
		this.f_19804_.m_135381_(MODEL_DEAD, tag.m_128471_("ModelDead"));
		setDeathStage(tag.m_128451_("DeathStage"));
		setAgingDisabled(tag.m_128471_("AgingDisabled"));
		updateAttributes();
	}
}
