/*
 * Supplies static behavior for a withered dragon, all reached through the IWitheredDragon passed
 * in, whose self() gives the EntityDragonBase and whose mutableState() holds tick stamps and
 * client breath progress shared between calls. aiStep is the per-tick entry: on the server it
 * withers nearby flowers, advances the skin fade and strips normal armor from withered dragons,
 * while on the client it draws breath particles. performWitherBreath walks the breath line and
 * passes chosen points to applyWitherBreathAt, which damages entities and converts blocks through
 * witherizeBlock and transformBlockToDead. roar and performRoarAbility gate skeleton waves and
 * area effects by tick cooldowns, and each spawned minion gets gear picked from the item-name
 * tables.
 */
package com.welvano.witheredragon.entity;

import com.github.alexthe666.iceandfire.entity.EntityDragonBase;
import com.github.alexthe666.iceandfire.item.IafItemRegistry;
import com.welvano.witheredragon.block.ModBlocks;
import com.welvano.witheredragon.client.ClientWitherBreathEffects;
import com.welvano.witheredragon.config.WitheredDragonConfig;
import com.welvano.witheredragon.sound.ModSounds;

import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.registries.ForgeRegistries;

public final class WitheredDragonBehavior {

	/**
	 * Minimum ticks between two skeleton waves from roar, compared against lastRoarSpawnTick.
	 */
	public static final int ROAR_SPAWN_COOLDOWN_TICKS = 100;

	/**
	 * Index is the number of armor pieces and value its weight out of a total of 100, so one piece
	 * is most likely (50%) and all four is rarest (5%).
	 */
	private static final int[] ARMOR_PIECE_WEIGHTS = { 10, 50, 25, 10, 5 };

	/**
	 * Item paths under the iceandfire namespace; resolveIafItem turns them into items.
	 */
	private static final String[] NORMAL_WEAPONS = {
			"copper_sword", "silver_sword", "dragonbone_sword", "copper_axe", "silver_axe",
	};

	private static final String[] RARE_WEAPONS = {
			"dragonsteel_fire_sword", "dragonsteel_ice_sword", "dragonsteel_lightning_sword",
			"dread_knight_sword", "dread_queen_sword", "dread_sword", "ghost_sword",
			"hippogryph_sword", "myrmex_desert_sword", "myrmex_jungle_sword",
	};

	/**
	 * Weapon pool used when the summoning dragon has wither skin.
	 */
	private static final String[] DRAGONSTEEL_WEAPONS = {
			"dragonsteel_fire_sword", "dragonsteel_ice_sword", "dragonsteel_lightning_sword",
	};

	/**
	 * Half-width added on each side of the dragon's bounding box when picking roar targets.
	 */
	private static final double ROAR_EFFECT_RADIUS = 12.0;
	private static final int ROAR_EFFECT_DURATION = 100;

	private static final String[] COMMON_ARMOR_SETS = {
			"armor_copper_metal", "armor_silver_metal",
			"deathworm_red", "deathworm_white", "deathworm_yellow",
			"myrmex_desert", "myrmex_jungle",
			"forest_troll_leather", "frost_troll_leather", "mountain_troll_leather",
	};

	private static final String[] RARE_ARMOR_SETS = {
			"dragon", "dragonsteel_fire", "dragonsteel_ice",
			"dragonsteel_lightning", "sea_serpent",
	};

	/**
	 * Armor prefixes for withered dragons; slotSuffix completes each into a full item path.
	 */
	private static final String[] DRAGONSTEEL_ARMOR_SETS = {
			"dragonsteel_fire", "dragonsteel_ice", "dragonsteel_lightning",
	};

	/**
	 * Flower checks run only on ticks divisible by this, so every fifth tick.
	 */
	private static final int FLOWER_CHECK_INTERVAL = 5;
	private static final int FLOWER_RADIUS = 2;

	private static final float WITHER_BREATH_DAMAGE = 6f;
	private static final int WITHER_BREATH_EFFECT_DURATION = 200;
	/**
	 * Used both as the damage box half-width around each breath point and as the multiplier for
	 * breath reach.
	 */
	private static final double WITHER_BREATH_ENTITY_RADIUS = 2.5;
	private static final int WITHER_BREATH_BLOCK_RADIUS = 1;
	/**
	 * Each block in the breath cube is converted only when a random float is at or below this, so
	 * about half of them.
	 */
	private static final float WITHER_BREATH_BLOCK_CHANCE = 0.5f;

	/**
	 * A frozen withered size is 1.2 times the base, e.g. base 10.0 becomes 12.0.
	 */
	private static final float WITHER_SKIN_GROWTH_MULTIPLIER = 1.2f;
	private static final UUID WITHER_SKIN_ARMOR_MODIFIER_UUID =
			UUID.fromString("b8f2a6d4-1e3c-4a9f-9d7e-2c6a5f1b8e3a");
	/**
	 * Progress rises by 1/1200 per server tick, so a fade from 0.5 to 1.0 takes 600 ticks.
	 */
	public static final int WITHER_SKIN_FADE_TICKS = 1200;

	private WitheredDragonBehavior() {
	}

	/**
	 * Adds or clears a flat armor bonus from config under a fixed UUID; a missing armor attribute
	 * makes the call do nothing.
	 */
	public static void applyWitherSkinArmorBonus(IWitheredDragon dragon, boolean active) {
		AttributeInstance armorAttribute = dragon.self().m_21051_(Attributes.f_22284_);
		if (armorAttribute == null) {
			return;
		}
		// The modifier is always removed first, so calling this again with active true never
		// stacks a second armor bonus, and active false simply clears it.
		armorAttribute.m_22120_(WITHER_SKIN_ARMOR_MODIFIER_UUID);
		if (active) {
			armorAttribute.m_22125_(new AttributeModifier(
					WITHER_SKIN_ARMOR_MODIFIER_UUID,
					"Withered dragon armor bonus",
					WitheredDragonConfig.WITHER_SKIN_ARMOR_BONUS.get(),
					AttributeModifier.Operation.ADDITION));
		}
	}

	/**
	 * A frozen size of zero or less means none is stored yet, so only the first call records a
	 * size and later calls keep it even if the base grows.
	 */
	public static void freezeWitherSkinSize(IWitheredDragon dragon, float baseRenderSize) {
		if (dragon.getFrozenRenderSize() <= 0.0f) {
			dragon.setFrozenRenderSize(baseRenderSize * WITHER_SKIN_GROWTH_MULTIPLIER);
		}
	}

	/**
	 * Returns the frozen size only when the dragon has wither skin and a size was frozen;
	 * otherwise the live base size passes through.
	 */
	public static float getRenderSize(IWitheredDragon dragon, float baseRenderSize) {
		if (dragon.hasWitherSkin()) {
			float frozen = dragon.getFrozenRenderSize();
			if (frozen > 0.0f) {
				return frozen;
			}
		}
		return baseRenderSize;
	}

	/**
	 * Withered dragons cannot wear armor: each occupied armor slot is emptied, the item handed to
	 * m_19983_, and the last player who opened the inventory gets a message if still found in the
	 * level.
	 */
	private static void lockOutNormalDragonArmor(IWitheredDragon dragon) {
		EntityDragonBase self = dragon.self();
		EquipmentSlot[] armorSlots = {
				EquipmentSlot.HEAD, EquipmentSlot.CHEST,
				EquipmentSlot.LEGS, EquipmentSlot.FEET
		};
		for (EquipmentSlot slot : armorSlots) {
			ItemStack equipped = self.m_6844_(slot);
			if (!equipped.m_41619_()) {
				self.m_8061_(slot, ItemStack.f_41583_);
				self.m_19983_(equipped);
				UUID placerUUID = dragon.mutableState().lastInventoryOpenerUUID;
				// The stored UUID may be null or belong to a player who left, in which case the
				// item is removed without a message.
				if (placerUUID != null && self.m_9236_() instanceof ServerLevel serverLevel) {
					Player placer = serverLevel.m_46003_(placerUUID);
					if (placer != null) {
						placer.m_5661_(Component.m_237115_(
								"message.witheredragon.withered_armor.doesnt_fit"), true);
					}
				}
			}
		}
	}

	/**
	 * Records the previous progress on both sides before any change, then advances only on the
	 * server.
	 */
	public static void tickWitherSkinFade(IWitheredDragon dragon) {
		WitherDragonMutableState state = dragon.mutableState();
		state.prevWitherSkinProgress = dragon.getWitherSkinProgress(1f);
		if (dragon.self().m_9236_().f_46443_) {
			return;
		}
		float progress = dragon.getWitherSkinProgress(1f);
		// Progress at exactly 0 or already at 1 is left alone, so only a fade in progress moves,
		// capped at 1.
		if (progress > 0f && progress < 1f) {
			dragon.setWitherSkin(true, Math.min(1f, progress + 1f / WITHER_SKIN_FADE_TICKS));
		}
	}

	/**
	 * Scans a 5 by 3 by 5 box (75 positions) around the dragon and replaces blocks matching either
	 * tag with one fixed block; it runs regardless of wither skin.
	 */
	private static void witherNearbyFlowers(IWitheredDragon dragon) {
		EntityDragonBase self = dragon.self();
		if (self.m_9236_().f_46443_) {
			return;
		}
		if (self.f_19797_ % FLOWER_CHECK_INTERVAL != 0) {
			return;
		}
		BlockPos center = self.m_20183_();
		for (BlockPos pos : BlockPos.m_121940_(
				center.m_7918_(-FLOWER_RADIUS, -1, -FLOWER_RADIUS),
				center.m_7918_(FLOWER_RADIUS, 1, FLOWER_RADIUS))) {
			BlockState state = self.m_9236_().m_8055_(pos);
			if (state.m_204336_(BlockTags.f_13037_) || state.m_204336_(BlockTags.f_13040_)) {
				self.m_9236_().m_46597_(pos.m_7949_(), Blocks.f_50070_.m_49966_());
			}
		}
	}

	public static void aiStep(IWitheredDragon dragon) {
		EntityDragonBase self = dragon.self();
		witherNearbyFlowers(dragon);
		tickWitherSkinFade(dragon);
		if (!self.m_9236_().f_46443_) {
			// Armor stripping runs every tenth tick and only for withered dragons, so armor placed
			// between checks stays on for up to ten ticks.
			if (dragon.hasWitherSkin() && self.f_19797_ % 10 == 0) {
				lockOutNormalDragonArmor(dragon);
			}
		} else {
			clientPerformWitherBreathVisuals(dragon);
		}
	}

	/**
	 * Non-withered dragons keep their normal skeleton loot; withered ones choose by origin, with
	 * any origin other than ice or lightning falling to the fire table.
	 */
	public static ResourceLocation getDeadLootTable(IWitheredDragon dragon) {
		if (!dragon.hasWitherSkin()) {
			return dragon.getNormalSkeletonLoot();
		}
		return switch (dragon.getOriginType()) {
			case IWitheredDragon.ORIGIN_ICE -> IWitheredDragon.WITHER_SKELETON_LOOT_ICE;
			case IWitheredDragon.ORIGIN_LIGHTNING -> IWitheredDragon.WITHER_SKELETON_LOOT_LIGHTNING;
			default -> IWitheredDragon.WITHER_SKELETON_LOOT_FIRE;
		};
	}

	public static Item getHeartOrBloodItem(IWitheredDragon dragon) {
		return dragon.hasWitherSkin()
				? IafItemRegistry.WITHERBONE.get()
				: IafItemRegistry.DRAGON_BONE.get();
	}

	/**
	 * Server-only; plays a sound and applies area effects, with the owner (possibly null) excluded
	 * from them.
	 */
	public static void performRoarAbility(IWitheredDragon dragon) {
		EntityDragonBase self = dragon.self();
		if (self.m_9236_().f_46443_) {
			return;
		}
		WitherDragonMutableState state = dragon.mutableState();
		// Each roar effect is limited to once per configured interval, tracked in ticks since the last roar.
		if (self.f_19797_ - state.lastAbilityTick < WitheredDragonConfig.ABILITY_INTERVAL_TICKS.get()) {
			return;
		}
		state.lastAbilityTick = self.f_19797_;
		self.m_5496_(ModSounds.WITHERED_DRAGON_AMBIENT.get(), 4f, 0.6f);
		applyRoarEffects(dragon, self.m_269323_());
	}

	/**
	 * Server-only; advances nothing itself but reads burnProgress to decide how far the breath
	 * reaches this tick, stores the target for the client, and applies breath at up to two points
	 * per tick.
	 */
	public static void performWitherBreath(IWitheredDragon dragon, double burnX, double burnY, double burnZ) {
		EntityDragonBase self = dragon.self();
		if (self.m_9236_().f_46443_) {
			return;
		}
		if (self.f_19797_ % 5 == 0) {
			self.m_5496_(ModSounds.WITHERED_DRAGON_AMBIENT.get(), 4f, 0.6f);
		}

		dragon.setBurnTarget(burnX, burnY, burnZ);
		Vec3 headPos = self.getHeadPosition();
		double dx = burnX - headPos.f_82479_;
		double dy = burnY - headPos.f_82480_;
		double dz = burnZ - headPos.f_82481_;

		// Reach is 2.5 times the square root of m_20275_ at the target, and currentReach scales it
		// by burnProgress out of 40; e.g. a square root of 8 gives reach 20, and burnProgress 20
		// gives currentReach 10.
		double reachDistance = Math.max(
				WITHER_BREATH_ENTITY_RADIUS * Math.sqrt(self.m_20275_(burnX, burnY, burnZ)), 0.0);
		double currentReach = (self.burnProgress / 40.0) * reachDistance;
		// The step grows with reach so the walk takes at most about 100 samples; with currentReach
		// 10 the step is 1 and t runs 0 to 9.
		int stepIncrement = (int) Math.ceil(currentReach / 100.0d);
		if (stepIncrement < 1) {
			stepIncrement = 1;
		}

		// Walk along the breath until something blocks the line of sight
		boolean hitBlockThisTick = false;
		for (int t = 0; t < currentReach; t += stepIncrement) {
			// Sample fractions run up to currentReach over reachDistance, i.e. burnProgress/40, so
			// with the example above points go from the head to 0.45 of the way toward the target.
			double fraction = (float) t / (float) reachDistance;
			double px = headPos.f_82479_ + dx * fraction;
			double py = headPos.f_82480_ + dy * fraction;
			double pz = headPos.f_82481_ + dz * fraction;
			if (!self.canPositionBeSeen(px, py, pz)) {
				// The clip runs from the dragon's position raised by m_20206_ to the first unseen
				// sample, so the breath lands on the block surface that blocked it.
				BlockHitResult hit = self.m_9236_().m_45547_(new ClipContext(
						new Vec3(self.m_20185_(), self.m_20186_() + self.m_20206_(), self.m_20189_()),
						new Vec3(px, py, pz),
						ClipContext.Block.COLLIDER,
						ClipContext.Fluid.NONE,
						self));
				applyWitherBreathAt(dragon, BlockPos.m_274446_(hit.m_82450_()));
				hitBlockThisTick = true;
				break;
			}
		}

		// With nothing blocking, the breath lands at the current tip of the line instead.
		if (!hitBlockThisTick && currentReach > 0.0) {
			double tipFraction = reachDistance > 0.0 ? currentReach / reachDistance : 0.0;
			double tipX = headPos.f_82479_ + dx * tipFraction;
			double tipY = headPos.f_82480_ + dy * tipFraction;
			double tipZ = headPos.f_82481_ + dz * tipFraction;
			applyWitherBreathAt(dragon, BlockPos.m_274561_(tipX, tipY, tipZ));
		}

		// Once fully charged at 40 and the target is visible, an extra point within 1.5 blocks on
		// each axis of the target is hit too.
		if (self.burnProgress >= 40 && self.canPositionBeSeen(burnX, burnY, burnZ)) {
			double jx = burnX + self.m_217043_().m_188501_() * 3 - 1.5;
			double jy = burnY + self.m_217043_().m_188501_() * 3 - 1.5;
			double jz = burnZ + self.m_217043_().m_188501_() * 3 - 1.5;
			applyWitherBreathAt(dragon, BlockPos.m_274561_(jx, jy, jz));
		}
	}

	/**
	 * Damages living entities in a 2.5-block box around the point, skipping the dragon, summoned
	 * minions and those m_7307_ accepts, then converts blocks in the 3 by 3 by 3 cube.
	 */
	private static void applyWitherBreathAt(IWitheredDragon dragon, BlockPos center) {
		EntityDragonBase self = dragon.self();
		Level level = self.m_9236_();
		AABB damageArea = new AABB(center).m_82400_(WITHER_BREATH_ENTITY_RADIUS);
		for (LivingEntity target : level.m_6443_(LivingEntity.class, damageArea,
				e -> e != self && !(e instanceof ISummonedMinion) && !self.m_7307_(e))) {
			// Targets that m_6779_ rejects are skipped but still count as passing the list filter.
			if (!self.m_6779_(target)) {
				continue;
			}
			target.m_6469_(level.m_269111_().m_269251_(), WITHER_BREATH_DAMAGE);
			// Each hit deals 6 damage and sets a 200-tick effect at amplifier 0.
			target.m_7292_(new MobEffectInstance(MobEffects.f_19615_, WITHER_BREATH_EFFECT_DURATION, 0));
		}

		// Entity damage always applies, but block changes honor the mob-griefing rule and the config.
		if (!ForgeEventFactory.getMobGriefingEvent(level, self) || !WitheredDragonConfig.WITHER_BREATH_BREAKS_BLOCKS.get()) {
			return;
		}

		for (BlockPos pos : BlockPos.m_121940_(
				center.m_7918_(-WITHER_BREATH_BLOCK_RADIUS, -WITHER_BREATH_BLOCK_RADIUS, -WITHER_BREATH_BLOCK_RADIUS),
				center.m_7918_(WITHER_BREATH_BLOCK_RADIUS, WITHER_BREATH_BLOCK_RADIUS, WITHER_BREATH_BLOCK_RADIUS))) {
			// Each of the 27 cube positions rolls independently, so about 13 or 14 blocks are
			// tried per point.
			if (self.m_217043_().m_188501_() > WITHER_BREATH_BLOCK_CHANCE) {
				continue;
			}
			witherizeBlock(dragon, level, pos.m_7949_());
		}
	}

	/**
	 * Fire is placed above a block only when the block was transformed or is soul sand, and only
	 * where the space above is empty. Soul sand always gets fire. Other converted blocks get fire
	 * with the configured chance.
	 */
	private static void witherizeBlock(IWitheredDragon dragon, Level level, BlockPos pos) {
		EntityDragonBase self = dragon.self();
		BlockState state = level.m_8055_(pos);
		BlockState transformed = transformBlockToDead(state);
		// Only a change of block type counts; a transform that returns the input leaves the level
		// untouched.
		boolean blockChanged = transformed.m_60734_() != state.m_60734_();
		if (blockChanged) {
			level.m_46597_(pos, transformed);
		}
		// The isSoulSand check reads the new state when converted, else the original, so both
		// freshly made and existing blocks of that type qualify.
		boolean isSoulSand = (blockChanged ? transformed : state).m_60713_(Blocks.f_50135_);
		if (!blockChanged && !isSoulSand) {
			return;
		}
		BlockPos above = pos.m_7494_();
		if (!level.m_8055_(above).m_60795_()) {
			return;
		}
		// A fire chance of 0.3 from config means a random float of 0.3 or less places fire on
		// converted blocks.
		boolean placeFire = isSoulSand || (self.m_217043_().m_188501_() <= WitheredDragonConfig.WITHER_FIRE_PLACE_CHANCE.get());
		if (placeFire) {
			level.m_46597_(above, ModBlocks.WITHER_FIRE.get().m_49966_());
		}
	}

	/**
	 * First matching branch wins, so order matters for blocks that fit more than one rule;
	 * unmatched input comes back unchanged.
	 */
	private static BlockState transformBlockToDead(BlockState in) {
		if (in.m_204336_(BlockTags.f_13037_) || in.m_204336_(BlockTags.f_13040_)) {
			return Blocks.f_50070_.m_49966_();
		}
		if (in.m_60713_(Blocks.f_49992_) || in.m_60713_(Blocks.f_49993_)) {
			return Blocks.f_50135_.m_49966_();
		}
		// The target block is excluded from its own tag rule so it does not map to itself.
		if (in.m_204336_(BlockTags.f_144274_) && !in.m_60713_(Blocks.f_50546_)) {
			return Blocks.f_50546_.m_49966_();
		}
		if (in.m_60713_(Blocks.f_152481_)) {
			return Blocks.f_50546_.m_49966_();
		}
		if (in.m_60713_(Blocks.f_50034_)
				|| in.m_60713_(Blocks.f_50359_)
				|| in.m_60713_(Blocks.f_50035_)
				|| in.m_60713_(Blocks.f_50360_)) {
			return Blocks.f_50016_.m_49966_();
		}
		return in;
	}

	/**
	 * Client-only visuals: clientBurnProgress ramps by 1 per tick to 40 while breathing and resets
	 * to 0 otherwise, mirroring the server's reach growth.
	 */
	private static void clientPerformWitherBreathVisuals(IWitheredDragon dragon) {
		EntityDragonBase self = dragon.self();
		WitherDragonMutableState state = dragon.mutableState();
		boolean breathing = dragon.hasWitherSkin() && self.isBreathingFire();
		if (!breathing) {
			state.clientBurnProgress = 0.0f;
			return;
		}

		state.clientBurnProgress = Math.min(40.0f, state.clientBurnProgress + 1.0f);
		double burnX = dragon.getBurnTargetX();
		double burnY = dragon.getBurnTargetY();
		double burnZ = dragon.getBurnTargetZ();
		Vec3 headPos = self.getHeadPosition();
		double dx = burnX - headPos.f_82479_;
		double dy = burnY - headPos.f_82480_;
		double dz = burnZ - headPos.f_82481_;
		double headToTarget = Math.sqrt(dx * dx + dy * dy + dz * dz);
		// Targets closer than 0.05 or farther than 64 blocks from the head draw nothing this tick,
		// though the progress has already advanced.
		if (headToTarget < 0.05 || headToTarget > 64.0) {
			return;
		}

		self.burnParticleX = burnX;
		self.burnParticleY = burnY;
		self.burnParticleZ = burnZ;

		double reachDistance = Math.max(
				WITHER_BREATH_ENTITY_RADIUS * Math.sqrt(self.m_20275_(burnX, burnY, burnZ)), 0.0);
		double currentReach = (state.clientBurnProgress / 40.0) * reachDistance;
		// Dragons at stage 3 or below spawn 7 particles per tick, larger ones 12.
		int particlesPerTick = self.getDragonStage() <= 3 ? 7 : 12;

		// Guards the division below against a zero-length direction.
		double dirLen = Math.sqrt(dx * dx + dy * dy + dz * dz);
		if (dirLen < 1.0e-4) {
			dirLen = 1.0e-4;
		}
		double ux = dx / dirLen;
		double uy = dy / dirLen;
		double uz = dz / dirLen;
		// Build two axes perpendicular to the breath direction to spread particles in a cone
		double refX = Math.abs(uy) < 0.99 ? 0.0 : 1.0;
		double refY = Math.abs(uy) < 0.99 ? 1.0 : 0.0;
		double refZ = 0.0;
		double rightX = uy * refZ - uz * refY;
		double rightY = uz * refX - ux * refZ;
		double rightZ = ux * refY - uy * refX;
		double rightLen = Math.sqrt(rightX * rightX + rightY * rightY + rightZ * rightZ);
		rightLen = Math.max(rightLen, 1.0e-4);
		rightX /= rightLen;
		rightY /= rightLen;
		rightZ /= rightLen;
		// Crossing the unit direction with the unit right axis gives a third unit axis, so right
		// and up together span the plane across the breath.
		double upX = uy * rightZ - uz * rightY;
		double upY = uz * rightX - ux * rightZ;
		double upZ = ux * rightY - uy * rightX;

		// Cone radius at the far end is 0.65 of render size clamped to 1.8..7, e.g. size 4 gives
		// 2.6.
		double maxSpread = Mth.m_14036_(self.getRenderSize() * 0.65f, 1.8f, 7.0f);

		for (int i = 0; i < particlesPerTick; i++) {
			double t = self.m_217043_().m_188500_() * currentReach;
			double fraction = reachDistance > 0.0 ? t / reachDistance : 0.0;
			double px = headPos.f_82479_ + dx * fraction;
			double py = headPos.f_82480_ + dy * fraction;
			double pz = headPos.f_82481_ + dz * fraction;
			// Spread grows with the fraction along the line, so particles near the head stay tight
			// and widen toward the tip, forming a cone.
			double spreadRadius = fraction * maxSpread * self.m_217043_().m_188501_();
			double angle = self.m_217043_().m_188501_() * Math.PI * 2.0;
			double offX = (rightX * Math.cos(angle) + upX * Math.sin(angle)) * spreadRadius;
			double offY = (rightY * Math.cos(angle) + upY * Math.sin(angle)) * spreadRadius;
			double offZ = (rightZ * Math.cos(angle) + upZ * Math.sin(angle)) * spreadRadius;
			px += offX;
			py += offY;
			pz += offZ;
			if (!self.canPositionBeSeen(px, py, pz)) {
				continue;
			}
			// The loop variables change each pass, so fixed copies are made for the lambda to
			// capture.
			double particleX = px, particleY = py, particleZ = pz;
			DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () ->
					ClientWitherBreathEffects.spawnBreathParticle(
							self.m_9236_(), particleX, particleY, particleZ, self));
		}
	}

	/**
	 * Server-only; a wave spawns at most once per 100 ticks, and calls inside the cooldown are
	 * ignored without updating the stamp.
	 */
	public static void roar(IWitheredDragon dragon) {
		EntityDragonBase self = dragon.self();
		if (self.m_9236_().f_46443_) {
			return;
		}
		WitherDragonMutableState state = dragon.mutableState();
		if (self.f_19797_ - state.lastRoarSpawnTick < ROAR_SPAWN_COOLDOWN_TICKS) {
			return;
		}
		state.lastRoarSpawnTick = self.f_19797_;
		spawnSkeletonWave(dragon);
	}

	/**
	 * Spawns the configured number of minions; withered dragons summon the wither skeleton type
	 * with dragonsteel gear, others the plain type with mixed gear.
	 */
	private static void spawnSkeletonWave(IWitheredDragon dragon) {
		EntityDragonBase self = dragon.self();
		if (!(self.m_9236_() instanceof ServerLevel serverLevel) || !WitheredDragonConfig.ENABLE_SUMMONED_SKELETONS.get()) {
			return;
		}

		LivingEntity ownerEntity = self.m_269323_();
		UUID ownerUUID = ownerEntity != null ? ownerEntity.m_20148_() : null;
		RandomSource rand = self.m_217043_();
		boolean witherMode = dragon.hasWitherSkin();

		double x = self.m_20185_();
		double y = self.m_20186_();
		double z = self.m_20189_();

		for (int n = 0; n < WitheredDragonConfig.SKELETONS_PER_WAVE.get(); n++) {
			if (witherMode) {
				spawnMinion(self, ModEntities.SUMMONED_WITHER_SKELETON.get(),
						serverLevel, x, y, z, rand, ownerEntity, ownerUUID, true);
			} else {
				spawnMinion(self, ModEntities.SUMMONED_SKELETON.get(),
						serverLevel, x, y, z, rand, ownerEntity, ownerUUID, false);
			}
		}
	}

	/**
	 * Places a minion on a random ring 1.5 to 4 blocks from the dragon at the dragon's height with
	 * a random yaw, links it to owner and dragon, and adds it to the level last after setup.
	 */
	private static <T extends Mob & ISummonedMinion> void spawnMinion(
			EntityDragonBase dragonEntity,
			EntityType<T> type,
			ServerLevel serverLevel,
			double x, double y, double z,
			RandomSource rand,
			LivingEntity ownerEntity,
			UUID ownerUUID,
			boolean witherGear) {
		T minion = type.m_20615_(serverLevel);
		// A type that fails to create yields no minion and the wave continues with the next one.
		if (minion == null) {
			return;
		}
		double angle = rand.m_188500_() * Math.PI * 2;
		double radius = 1.5 + rand.m_188500_() * 2.5;
		double sx = x + Math.cos(angle) * radius;
		double sz = z + Math.sin(angle) * radius;
		minion.m_7678_(sx, y, sz, rand.m_188501_() * 360f, 0f);
		minion.m_6518_(serverLevel, serverLevel.m_6436_(minion.m_20183_()),
				MobSpawnType.MOB_SUMMONED, null, null);
		equipWithIafGear(minion, rand, witherGear);
		minion.setOwnerUUID(ownerUUID);
		minion.setDragonUUID(dragonEntity.m_20148_());
		// Only a server player owner has a team to join; a null or non-player owner skips this.
		if (ownerEntity instanceof ServerPlayer serverOwner) {
			minion.joinOwnerTeam(serverOwner);
		}
		// Minions are made persistent so they do not despawn early. The two effects cap their life
		// at the configured lifetime.
		minion.m_21530_();
		minion.m_7292_(new MobEffectInstance(ModEffects.RETURNING_TO_ETERNITY.get(),
				WitheredDragonConfig.SKELETON_LIFETIME_TICKS.get(), 0, false, false));
		minion.m_7292_(new MobEffectInstance(MobEffects.f_19607_,
				WitheredDragonConfig.SKELETON_LIFETIME_TICKS.get(), 0, false, false));
		serverLevel.m_7967_(minion);
	}

	/**
	 * Withered mode always uses dragonsteel pools; otherwise the config chance picks rare over
	 * normal weapons and armor separately.
	 */
	private static void equipWithIafGear(Mob skeleton, RandomSource rand, boolean witherMode) {
		String weaponPath = witherMode
				? DRAGONSTEEL_WEAPONS[rand.m_188503_(DRAGONSTEEL_WEAPONS.length)]
				: (rand.m_188501_() < WitheredDragonConfig.RARE_WEAPON_CHANCE.get()
						? RARE_WEAPONS[rand.m_188503_(RARE_WEAPONS.length)]
						: NORMAL_WEAPONS[rand.m_188503_(NORMAL_WEAPONS.length)]);
		equipSlot(skeleton, EquipmentSlot.MAINHAND, resolveIafItem(weaponPath));

		int pieceCount = weightedArmorPieceCount(rand);
		if (pieceCount > 0) {
			String setPrefix = witherMode
					? DRAGONSTEEL_ARMOR_SETS[rand.m_188503_(DRAGONSTEEL_ARMOR_SETS.length)]
					: (rand.m_188501_() < WitheredDragonConfig.RARE_ARMOR_SET_CHANCE.get()
							? RARE_ARMOR_SETS[rand.m_188503_(RARE_ARMOR_SETS.length)]
							: COMMON_ARMOR_SETS[rand.m_188503_(COMMON_ARMOR_SETS.length)]);
			EquipmentSlot[] slots = {
					EquipmentSlot.HEAD, EquipmentSlot.CHEST,
					EquipmentSlot.LEGS, EquipmentSlot.FEET
			};
			// Shuffling before taking the first pieceCount slots gives that many distinct random
			// slots, e.g. two pieces might land on FEET and HEAD.
			shuffle(slots, rand);
			for (int n = 0; n < pieceCount; n++) {
				EquipmentSlot slot = slots[n];
				equipSlot(skeleton, slot, resolveIafItem(setPrefix + "_" + slotSuffix(slot)));
			}
		}
	}

	/**
	 * Every living entity in range except the dragon, its owner and summoned minions gets two
	 * 100-tick effects at amplifier 1, plus a third at amplifier 0 when the dragon is withered.
	 */
	private static void applyRoarEffects(IWitheredDragon dragon, LivingEntity ownerEntity) {
		EntityDragonBase self = dragon.self();
		boolean witherMode = dragon.hasWitherSkin();
		AABB area = self.m_20191_().m_82400_(ROAR_EFFECT_RADIUS);
		List<LivingEntity> nearby = self.m_9236_().m_6443_(LivingEntity.class, area,
				entity -> entity != self
						&& entity != ownerEntity
						&& !(entity instanceof ISummonedMinion));
		for (LivingEntity target : nearby) {
			target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, ROAR_EFFECT_DURATION, 1));
			target.m_7292_(new MobEffectInstance(MobEffects.f_19613_, ROAR_EFFECT_DURATION, 1));
			if (witherMode) {
				target.m_7292_(new MobEffectInstance(MobEffects.f_19615_, ROAR_EFFECT_DURATION, 0));
			}
		}
	}

	/**
	 * Names that resolved to the fallback item leave the slot as it was; otherwise the item is set
	 * and m_21409_ gets 0.0f for that slot.
	 */
	private static void equipSlot(Mob skeleton, EquipmentSlot slot, Item item) {
		if (item == Items.f_41852_) {
			return;
		}
		skeleton.m_8061_(slot, new ItemStack(item));
		skeleton.m_21409_(slot, 0.0f);
	}

	/**
	 * Looks the path up under the iceandfire namespace; a null lookup maps to the fallback item
	 * that equipSlot ignores.
	 */
	private static Item resolveIafItem(String path) {
		Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation("iceandfire", path));
		return item != null ? item : Items.f_41852_;
	}

	/**
	 * Only the four armor slots are passed here, so the empty default is not used by this class.
	 */
	private static String slotSuffix(EquipmentSlot slot) {
		return switch (slot) {
			case HEAD -> "helmet";
			case CHEST -> "chestplate";
			case LEGS -> "leggings";
			case FEET -> "boots";
			default -> "";
		};
	}

	/**
	 * Fisher-Yates shuffle in place: each position from the end swaps with a random index at or
	 * below it.
	 */
	private static void shuffle(EquipmentSlot[] array, RandomSource rand) {
		for (int i = array.length - 1; i > 0; i--) {
			int j = rand.m_188503_(i + 1);
			EquipmentSlot tmp = array[i];
			array[i] = array[j];
			array[j] = tmp;
		}
	}

	/**
	 * Rolls 0..99 against running totals: below 10 gives 0, below 60 gives 1, below 85 gives 2,
	 * below 95 gives 3, else 4; e.g. a roll of 72 gives 2 pieces.
	 */
	private static int weightedArmorPieceCount(RandomSource rand) {
		int total = 0;
		for (int w : ARMOR_PIECE_WEIGHTS) {
			total += w;
		}
		int roll = rand.m_188503_(total);
		int cumulative = 0;
		for (int i = 0; i < ARMOR_PIECE_WEIGHTS.length; i++) {
			cumulative += ARMOR_PIECE_WEIGHTS[i];
			if (roll < cumulative) {
				return i;
			}
		}
		// The roll is always below the total, so the loop returns first; this line only satisfies
		// the compiler.
		return 0;
	}
}
