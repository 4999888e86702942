// Stand-in for the dragon mod's EntityDragonBase (host): age/stage/size, attributes by age, breath state, dead and skeletal model.
package com.github.alexthe666.iceandfire.entity;

import com.github.alexthe666.citadel.animation.Animation;
import com.github.alexthe666.iceandfire.item.IafItemRegistry;
import com.github.alexthe666.iceandfire.misc.IafSoundRegistry;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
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

import static net.minecraft.world.entity.ai.attributes.Attributes.*;

public abstract class EntityDragonBase extends TamableAnimal {
	static final String[] EL = {"fire", "ice", "lightning"};
	static final Animation NO_ANIMATION = new Animation(0), ANIMATION_ROAR = new Animation(40);
	public static final Animation ANIMATION_FIRECHARGE = new Animation(25);
	public int burnProgress;
	public double burnParticleX, burnParticleY, burnParticleZ;
	public final List<ResourceLocation> harvestedLoot = new ArrayList<>();
	private final int element; // 0 fire, 1 ice, 2 lightning
	/**
	 * Hunger starts at 50 and only loading changes it in this stub, whereas Ice and Fire's dragons
	 * lose hunger as time passes.
	 */
	private int ageTicks, variant, hunger = 50, deathStage, animationTick;
	private boolean male, modelDead, breathing, agingDisabled;
	private Animation animation = NO_ANIMATION;

	EntityDragonBase(EntityType<? extends EntityDragonBase> type, Level level, int element) {
		super(type, level);
		this.element = element;
		male = m_217043_().m_188499_();
		updateAttributes();
		m_21153_(m_21233_());
	}

	static ResourceLocation loot(int element, String kind) { return new ResourceLocation("iceandfire", "entities/dragon/" + EL[element] + "_dragon_" + kind); }

	public static AttributeSupplier.Builder bakeAttributes() {
		return AttributeSupplier.m_22244_().m_22268_(f_22276_, 20).m_22268_(f_22279_, 0.3).m_22268_(f_22281_, 3).m_22268_(f_22284_, 4)
				.m_22268_(f_22277_, 32).m_22268_(f_22278_, 0).m_22268_(f_22285_, 0);
	}

	protected void breathHit(LivingEntity target) {
		switch (element) {
			case 0 -> target.m_20254_(5);
			case 1 -> target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 100, 2));
			default -> target.m_6469_(m_9236_().m_269111_().m_269333_(this), 2 + getDragonStage());
		}
	}

	public ResourceLocation getDeadLootTable() { return loot(element, isSkeletal() ? "skeleton" : isMale() ? "male" : "female"); }
	public ItemLike getHeartItem() { return IafItemRegistry.HEARTS.get(element).get(); }
	public Item getBloodItem() { return IafItemRegistry.BLOODS.get(element).get(); }

	public ItemStack getSkull() {
		ItemStack skull = new ItemStack(IafItemRegistry.SKULLS.get(element).get());
		skull.m_41784_().m_128405_("Stage", getDragonStage());
		skull.m_41784_().m_128405_("DragonAge", getAgeInDays());
		return skull;
	}

	public int getAgeInDays() { return ageTicks / 24000; }
	public void setAgeInDays(int days) { ageTicks = Math.max(0, days) * 24000; }
	public int getDragonStage() { return Math.min(5, getAgeInDays() / 25 + 1); }
	public float getRenderSize() { return 1 + Math.min(125, ageTicks / 24000F) * 0.1F; }

	public void updateAttributes() {
		double grown = Math.min(125, getAgeInDays()) / 125.0;
		setBase(f_22276_, 20 + grown * 730);
		setBase(f_22281_, 3 + grown * 27);
		setBase(f_22284_, 4 * getDragonStage());
		if (m_21223_() > m_21233_()) m_21153_(m_21233_());
	}

	private void setBase(Attribute attribute, double value) { m_21051_(attribute).m_22100_(value); }
	public void setAgingDisabled(boolean disabled) { agingDisabled = disabled; }
	public boolean isAgingDisabled() { return agingDisabled; }
	public int getVariant() { return variant; }
	public void setVariant(int variant) { this.variant = variant; }
	public boolean isMale() { return male; }
	public int getHunger() { return hunger; }
	public boolean isTimeToWake() { return m_9236_().m_46461_(); }
	public boolean isModelDead() { return modelDead; }

	public void setModelDead(boolean dead) {
		modelDead = dead;
		m_6210_();
	}

	public int getDeathStage() { return deathStage; }
	public void setDeathStage(int stage) { deathStage = stage; }
	// One harvest per ten days of age (at least one) leaves only the skeleton.
	public boolean isSkeletal() { return modelDead && deathStage >= Math.max(1, getAgeInDays() / 10); }

	@Override
	public void m_6667_(DamageSource source) {
		if (modelDead || MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source))) return;
		setBreathingFire(false);
		setModelDead(true);
		if (!m_9236_().f_46443_) m_19983_(new ItemStack(getHeartItem()));
	}

	@Override
	protected void m_6153_() { // a dead dragon's body stays in the world
		if (!modelDead) super.m_6153_();
	}

	@Override
	public InteractionResult m_6096_(Player player, InteractionHand hand) {
		if (!modelDead) return super.m_6096_(player, hand);
		if (isSkeletal()) return InteractionResult.PASS;
		if (!m_9236_().f_46443_) {
			deathStage++;
			m_19983_(new ItemStack(getBloodItem()));
			if (isSkeletal()) {
				harvestedLoot.add(getDeadLootTable());
				m_19983_(getSkull());
			}
		}
		return InteractionResult.m_19078_(m_9236_().f_46443_);
	}

	@Override
	public AgeableMob m_142606_(ServerLevel level, AgeableMob partner) { return null; }

	public Animation getAnimation() { return animation; }

	public void setAnimation(Animation animation) {
		this.animation = animation == null ? NO_ANIMATION : animation;
		animationTick = 0;
	}

	@Override
	public void m_8107_() {
		super.m_8107_();
		if (animation != NO_ANIMATION && ++animationTick >= animation.duration()) setAnimation(NO_ANIMATION);
		if (!m_9236_().f_46443_ && !modelDead && !agingDisabled) {
			int days = getAgeInDays();
			ageTicks++;
			if (getAgeInDays() != days) updateAttributes();
		}
	}

	public void roar() {
		if (modelDead) return;
		setAnimation(ANIMATION_ROAR);
		m_5496_(IafSoundRegistry.ROARS[element], 3 + getDragonStage(), 1);
	}

	public boolean isBreathingFire() { return breathing; }

	public void setBreathingFire(boolean breathing) {
		this.breathing = breathing;
		if (!breathing) burnProgress = 0;
	}

	protected void breathFireAtPos(BlockPos pos) { stimulateFire(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, 1); }

	public void riderShootFire(Entity rider) {
		Vec3 hit = rayTraceRider(rider, 64, 1).m_82450_();
		stimulateFire(hit.f_82479_, hit.f_82480_, hit.f_82481_, 1);
	}

	// Breathes at a point: the breath lands there once it can be seen and hits living things around it.
	public void stimulateFire(double x, double y, double z, int breathType) {
		if (animation != ANIMATION_FIRECHARGE) setAnimation(ANIMATION_FIRECHARGE);
		setBreathingFire(true);
		burnParticleX = x;
		burnParticleY = y;
		burnParticleZ = z;
		if (m_9236_().f_46443_ || !canPositionBeSeen(x, y, z)) return;
		for (LivingEntity target : m_9236_().m_6443_(LivingEntity.class, new AABB(x - 1.5, y - 1.5, z - 1.5, x + 1.5, y + 1.5, z + 1.5), e -> e != this && !m_7307_(e)))
			breathHit(target);
	}

	public Vec3 getHeadPosition() {
		float size = getRenderSize();
		double yaw = Math.toRadians(m_146908_()), forward = size * 0.4 + 0.5;
		return new Vec3(m_20185_() - Math.sin(yaw) * forward, m_20186_() + m_20206_() * 0.5 + size * 0.3, m_20189_() + Math.cos(yaw) * forward);
	}

	// True when a clip from the top of the dragon to the point reaches within a block of it.
	public boolean canPositionBeSeen(double x, double y, double z) {
		Vec3 to = new Vec3(x, y, z);
		HitResult hit = clip(new Vec3(m_20185_(), m_20186_() + m_20206_(), m_20189_()), to, this);
		return hit.m_6662_() == HitResult.Type.MISS || hit.m_82450_().m_82557_(to) <= 1;
	}

	// Ray from the rider's eyes along its look direction, stopped by the first block.
	public HitResult rayTraceRider(Entity rider, double distance, float partialTicks) {
		double yaw = Math.toRadians(rider.m_146908_()), pitch = Math.toRadians(rider.m_146909_());
		Vec3 eyes = new Vec3(rider.m_20185_(), rider.m_20186_() + rider.m_20206_() * 0.85, rider.m_20189_());
		Vec3 look = new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
		return clip(eyes, eyes.m_82549_(look.m_82490_(distance)), rider);
	}

	private HitResult clip(Vec3 from, Vec3 to, Entity by) { return m_9236_().m_45547_(new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, by)); }

	@Override
	public void m_7380_(CompoundTag tag) {
		super.m_7380_(tag);
		tag.m_128405_("AgeTicks", ageTicks);
		tag.m_128405_("Variant", variant);
		tag.m_128379_("Gender", male);
		tag.m_128405_("Hunger", hunger);
		tag.m_128379_("ModelDead", modelDead);
		tag.m_128405_("DeathStage", deathStage);
		tag.m_128379_("AgingDisabled", agingDisabled);
	}

	@Override
	public void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		ageTicks = tag.m_128451_("AgeTicks");
		variant = tag.m_128451_("Variant");
		male = tag.m_128471_("Gender");
		hunger = tag.m_128451_("Hunger");
		modelDead = tag.m_128471_("ModelDead");
		deathStage = tag.m_128451_("DeathStage");
		agingDisabled = tag.m_128471_("AgingDisabled");
		updateAttributes();
	}
}
