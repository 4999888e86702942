/*
 * Drives the withered dragon entities on the shared test level from ModTestBase and checks what
 * each action leaves behind. Each test first sets the WitheredDragonConfig values it depends on
 * and places players, blocks and dragons through the local helpers. It then calls roar,
 * stimulateFire or riderShootFire and advances time with tick. Results are read back through all,
 * at, ambient and the entity getters, all of which use the one inherited level, so they see
 * everything earlier steps of the same test added. The dragon helper always puts the dragon at (0,
 * 64, 0), and the distances and aim points in the tests are measured from there.
 */
package com.welvano.witheredragon.dragon;

import static org.junit.jupiter.api.Assertions.*;

import com.github.alexthe666.iceandfire.entity.EntityDragonBase;
import com.welvano.witheredragon.ModTestBase;
import com.welvano.witheredragon.block.ModBlocks;
import com.welvano.witheredragon.config.WitheredDragonConfig;
import com.welvano.witheredragon.entity.*;
import com.welvano.witheredragon.sound.ModSounds;
import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class WitheredDragonTest extends ModTestBase {

	<T extends Entity> T spawn(EntityType<T> type, double x, double y, double z) {
		// Builds the entity for the shared level, moves it with m_6034_ and passes it to
		// level.m_7967_; callers keep the returned instance and read its state after later ticks.
		T e = type.m_20615_(level);
		e.m_6034_(x, y, z);
		level.m_7967_(e);
		return e;
	}

	ServerPlayer player(String name, double x, double y, double z) {
		// Returns the player from the inherited player(name) after moving it, so tests can place
		// several players at measured distances from the dragon at the origin.
		ServerPlayer p = player(name);
		p.m_6034_(x, y, z);
		return p;
	}

	EntityWitheredFireDragon dragon(ServerPlayer owner, boolean skin) {
		// With a null owner m_21828_ is skipped, and the summoned skeletons then carry no owner
		// UUID; skin calls setWitherSkin with progress 1f.
		EntityWitheredFireDragon d = spawn(ModEntities.WITHERED_FIRE_DRAGON.get(), 0, 64, 0);
		if (owner != null) d.m_21828_(owner);
		if (skin) d.setWitherSkin(true, 1f);
		return d;
	}

	<T extends Entity> List<T> all(Class<T> c) {
		// Filters by runtime class, so subclasses match too: all(LivingEntity.class) includes
		// players, dragons and skeletons alike. Stream.toList returns an unmodifiable snapshot, so
		// entities added later are not in it, and the tests call all again after each roar.
		return level.entities().stream().filter(c::isInstance).map(c::cast).toList();
	}

	static String id(ItemStack s) {
		// The item's registry key as text, for example iceandfire:dragonsteel_fire_ingot, which
		// the regex checks match against.
		return ForgeRegistries.ITEMS.getKey(s.m_41720_()).toString();
	}

	/**
	 * Fixed order of the four armor slots; armorSets reports sets in this order, and the
	 * drop-chance check walks the same list.
	 */
	static final List<EquipmentSlot> ARMOR = List.of(EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET);

	// armor ids of a minion, with the slot suffix cut off
	static List<String> armorSets(Mob s) {
		// Empty slots are skipped, so the list has 0 to 4 entries. The regex cuts only the last
		// underscore segment: iceandfire:dragonsteel_fire_helmet becomes
		// iceandfire:dragonsteel_fire, and the set name keeps its inner underscores.
		return ARMOR.stream().map(s::m_6844_).filter(a -> !a.m_41619_()).map(a -> id(a).replaceAll("_[a-z]+$", "")).toList();
	}

	@Test
	void roarSummonsOneLinkedOwnedGearedWaveEvery100Ticks() {
		// The lifetime of 300 is what both effect durations are checked against. Zero rare chances
		// keep every skeleton on the common weapon and armor pools matched below.
		WitheredDragonConfig.SKELETON_LIFETIME_TICKS.set(300);
		WitheredDragonConfig.RARE_WEAPON_CHANCE.set(0.0);
		WitheredDragonConfig.RARE_ARMOR_SET_CHANCE.set(0.0);
		ServerPlayer owner = player("Owner", 30, 64, 0);
		EntityWitheredFireDragon dragon = dragon(owner, false);
		// Two roars in a row still yield one wave of 5, because the second call falls inside the
		// cooldown.
		dragon.roar();
		dragon.roar();
		List<EntitySummonedSkeleton> wave = all(EntitySummonedSkeleton.class);
		assertEquals(5, wave.size());
		// The team name is wd_pet_ plus the first eight characters of the owner's m_20149_ string.
		// The assertSame below also requires the skeleton and the owner to share one team object,
		// not two equal ones.
		String team = "wd_pet_" + owner.m_20149_().substring(0, 8);
		for (EntitySummonedSkeleton s : wave) {
			// Horizontal distance from the dragon at x = z = 0; each skeleton must land in the
			// ring from 1.5 to 4 blocks, at the dragon's own height of 64.
			double r = Math.hypot(s.m_20185_(), s.m_20189_());
			assertTrue(r >= 1.5 && r <= 4 && s.m_20186_() == 64, "" + r);
			assertEquals(dragon.m_20148_(), s.getDragonUUID());
			assertEquals(owner.m_20148_(), s.getOwnerUUID());
			assertEquals(team, s.m_5647_().m_5758_());
			assertSame(s.m_5647_(), owner.m_5647_());
			assertFalse(s.m_5647_().m_6260_());
			assertTrue(s.m_21532_());
			for (var effect : List.of(ModEffects.RETURNING_TO_ETERNITY.get(), MobEffects.f_19607_)) {
				MobEffectInstance i = s.m_21124_(effect);
				assertEquals(300, i.m_19557_());
				assertFalse(i.m_19571_());
			}
			assertTrue(id(s.m_21205_()).matches("iceandfire:(copper|silver|dragonbone)_(sword|axe)"), id(s.m_21205_()));
			List<String> sets = armorSets(s);
			// At most one distinct set name means a skeleton wears pieces of a single set, or
			// none.
			assertTrue(sets.stream().distinct().count() <= 1);
			sets.forEach(set -> assertTrue(set.matches("iceandfire:(armor_(copper|silver)_metal|deathworm_.*|myrmex_.*|.*_troll_leather)"), set));
		}
		// The cooldown is exactly 100 ticks: after 99 ticks a roar adds nothing, and after the
		// 100th it adds a second wave, 5 + 5 = 10.
		tick(99);
		dragon.roar();
		assertEquals(5, all(EntitySummonedSkeleton.class).size());
		tick(1);
		dragon.roar();
		assertEquals(10, all(EntitySummonedSkeleton.class).size());
	}

	@Test
	void wavePoolsFollowChancesSkinAndWeightsAndCanBeTurnedOff() {
		// A fixed seed makes the piece-count ordering below repeatable.
		level.setSeed(7);
		// Four dragons at 100 skeletons each give 400 samples, enough for the five piece counts to
		// fall in weight order. Both rare chances at 1.0 force the rare pools.
		WitheredDragonConfig.SKELETONS_PER_WAVE.set(100);
		WitheredDragonConfig.RARE_WEAPON_CHANCE.set(1.0);
		WitheredDragonConfig.RARE_ARMOR_SET_CHANCE.set(1.0);
		for (int i = 0; i < 4; i++) dragon(null, false).roar();
		// Indexed by the number of armor pieces a skeleton wears, 0 to 4.
		int[] pieces = new int[5];
		for (EntitySummonedSkeleton s : all(EntitySummonedSkeleton.class)) {
			assertNull(s.getOwnerUUID());
			assertTrue(id(s.m_21205_()).matches("iceandfire:(dragonsteel_\\w+|dread\\w*|ghost|hippogryph|myrmex_\\w+)_sword"), id(s.m_21205_()));
			armorSets(s).forEach(set -> assertTrue(set.matches("iceandfire:(dragon|dragonsteel_.*|sea_serpent)"), set));
			pieces[armorSets(s).size()]++;
			CompoundTag tag = s.m_20240_(new CompoundTag());
			// Read from the saved tag: the main-hand entry and the entry of each worn armor slot
			// must hold a drop chance of 0.
			assertEquals(0f, tag.m_128437_("HandDropChances", 5).m_128775_(0));
			for (EquipmentSlot slot : ARMOR) if (!s.m_6844_(slot).m_41619_()) assertEquals(0f, tag.m_128437_("ArmorDropChances", 5).m_128775_(slot.m_20749_()));
		}
		// weights 10/50/25/10/5
		assertTrue(pieces[1] > pieces[2] && pieces[2] > Math.max(pieces[0], pieces[3]) && Math.min(pieces[0], pieces[3]) > pieces[4] && pieces[4] > 0, Arrays.toString(pieces));
		WitheredDragonConfig.SKELETONS_PER_WAVE.set(20);
		// A skinned dragon summons EntitySummonedWitherSkeleton instead, and even with the rare
		// chances still at 1.0 its gear is limited to the three elemental dragonsteel lines.
		dragon(null, true).roar();
		List<EntitySummonedWitherSkeleton> wither = all(EntitySummonedWitherSkeleton.class);
		assertEquals(20, wither.size());
		for (EntitySummonedWitherSkeleton s : wither) {
			assertTrue(id(s.m_21205_()).matches("iceandfire:dragonsteel_(fire|ice|lightning)_sword"));
			armorSets(s).forEach(set -> assertTrue(set.matches("iceandfire:dragonsteel_(fire|ice|lightning)"), set));
		}
		WitheredDragonConfig.ENABLE_SUMMONED_SKELETONS.set(false);
		int before = level.entities().size();
		dragon(null, true).roar();
		// The one extra entity is the dragon spawned after before was taken; the disabled roar
		// adds no skeletons.
		assertEquals(before + 1, level.entities().size());
	}

	@Test
	void withoutSkinEveryBreathCallIsTheRoarAbilityOncePerInterval() {
		// An interval of 7 ticks is what the sound counts at the end measure.
		WitheredDragonConfig.ABILITY_INTERVAL_TICKS.set(7);
		ServerPlayer owner = player("Owner", 5, 64, 0);
		// Distances from the dragon are Owner 5, Near 12.5 and Far 14. Only Near ends up with the
		// two effects, so the owner is left out and the reach ends between 12.5 and 14.
		ServerPlayer near = player("Near", -12.5, 64, 0);
		player("Far", 14, 64, 0);
		EntityWitheredFireDragon dragon = dragon(owner, false);
		dragon.roar();
		dragon.stimulateFire(-12, 64, 0, 0);
		for (var e : List.of(MobEffects.f_19597_, MobEffects.f_19613_)) {
			assertEquals(100, near.m_21124_(e).m_19557_());
			assertEquals(1, near.m_21124_(e).m_19564_());
		}
		// Everyone else, including the owner, Far and the summoned skeletons, may carry only the
		// two effects that skeletons get when summoned.
		for (LivingEntity e : all(LivingEntity.class)) if (e != near) assertTrue(e.m_21220_().stream().allMatch(i -> i.m_19544_() == ModEffects.RETURNING_TO_ETERNITY.get() || i.m_19544_() == MobEffects.f_19607_), e.toString());
		// Counted from the roar, 6 ticks is still inside the 7-tick interval, so the rider call
		// adds no ambient sound; one tick later it plays a second one.
		tick(6);
		dragon.riderShootFire(owner);
		assertEquals(1, ambient());
		tick(1);
		dragon.riderShootFire(owner);
		assertEquals(2, ambient());
	}

	long ambient() {
		// Counts only those recorded sounds in level.sounds that are the dragon's ambient sound.
		return level.sounds.stream().filter(s -> s.sound() == ModSounds.WITHERED_DRAGON_AMBIENT.get()).count();
	}

	void put(int x, int y, int z, Block b) {
		level.m_46597_(new BlockPos(x, y, z), b.m_49966_());
	}

	Block at(int x, int y, int z) {
		return level.m_8055_(new BlockPos(x, y, z)).m_60734_();
	}

	void breathe(EntityWitheredFireDragon dragon, int times) {
		// Resetting burnProgress to 39 before each call makes every breath start from the same
		// progress. Each breath aims at (0.5, 64.5, 10.5), the centre of block (0, 64, 10), ten
		// blocks from the dragon along z.
		for (int i = 0; i < times; i++) {
			dragon.burnProgress = 39;
			dragon.stimulateFire(0.5, 64.5, 10.5, 0);
		}
	}

	@Test
	void witherBreathHitsFoesAroundItsTipAndWithersBlocks() {
		// Seed 3 fixes which of the nine blocks change on the first breath, so the partial count
		// below is repeatable.
		level.setSeed(3);
		WitheredDragonConfig.WITHER_FIRE_PLACE_CHANCE.set(0.0);
		ServerPlayer owner = player("Owner", 1, 64, 11);
		// Foe, Friend and Owner stand within about two blocks of the aim point. Owner and Friend
		// share the allies team and Foe does not.
		ServerPlayer foe = player("Foe", -1, 64, 9), friend = player("Friend", -1, 64, 11);
		var team = level.m_6188_().m_83492_("allies");
		level.m_6188_().m_6546_("Owner", team);
		level.m_6188_().m_6546_("Friend", team);
		EntitySummonedSkeleton minion = spawn(ModEntities.SUMMONED_SKELETON.get(), 1, 64, 9);
		EntityWitheredFireDragon dragon = dragon(owner, true);
		put(-1, 63, 9, Blocks.f_49992_); put(0, 63, 9, Blocks.f_49993_); put(1, 63, 9, Blocks.DIRT);
		put(-1, 63, 10, Blocks.GRASS_BLOCK); put(0, 63, 10, Blocks.f_152481_); put(1, 63, 10, Blocks.STONE);
		put(-1, 63, 11, Blocks.f_50546_); put(0, 64, 10, Blocks.f_50034_); put(0, 65, 10, Blocks.f_50035_);
		put(0, 64, 11, Blocks.DANDELION); put(1, 64, 11, Blocks.ROSE_BUSH); put(1, 63, 8, Blocks.f_49992_);
		breathe(dragon, 1);
		assertEquals(0.5, dragon.getBurnTargetX());
		assertEquals(64.5, dragon.getBurnTargetY());
		assertEquals(10.5, dragon.getBurnTargetZ());
		// One breath takes Foe from 20 to 14 health and gives 200 ticks of wither, while the
		// allies, the owner and the minion stay at full health.
		assertEquals(14f, foe.m_21223_());
		assertEquals(200, foe.m_21124_(MobEffects.f_19615_).m_19557_());
		for (LivingEntity e : List.of(owner, friend, minion)) assertEquals(e.m_21233_(), e.m_21223_());
		int changed = (int) List.of(at(-1, 63, 9), at(0, 63, 9), at(1, 63, 9), at(-1, 63, 10), at(0, 63, 10), at(0, 64, 10), at(0, 65, 10), at(0, 64, 11), at(1, 64, 11))
				.stream().filter(x -> x == Blocks.f_50135_ || x == Blocks.f_50546_ || x == Blocks.f_50016_ || x == Blocks.f_50070_).count();
		// After one breath some, but not all, of the nine blocks have turned into one of the four
		// result blocks, so each block changes by chance on each breath.
		assertTrue(changed > 0 && changed < 9, "" + changed);
		// After 16 breaths in all, every block in range has reached its final state. STONE stays
		// STONE, and the block at (1, 63, 8), one step further from the aim point than (1, 63, 9),
		// is left as it was.
		breathe(dragon, 15);
		assertEquals(List.of(Blocks.f_50135_, Blocks.f_50135_, Blocks.f_50546_, Blocks.f_50546_, Blocks.f_50546_, Blocks.STONE,
				Blocks.f_50546_, Blocks.f_50016_, Blocks.f_50016_, Blocks.f_50070_, Blocks.f_50070_, Blocks.f_49992_),
				List.of(at(-1, 63, 9), at(0, 63, 9), at(1, 63, 9), at(-1, 63, 10), at(0, 63, 10), at(1, 63, 10),
						at(-1, 63, 11), at(0, 64, 10), at(0, 65, 10), at(0, 64, 11), at(1, 64, 11), at(1, 63, 8)));
		List<BlockPos> fire = new ArrayList<>();
		// Scans the box from (-3, 60, 6) to (3, 68, 14) in m_121940_ order, which the order of the
		// two-element expected list relies on.
		BlockPos.m_121940_(new BlockPos(-3, 60, 6), new BlockPos(3, 68, 14)).forEach(p -> {
			if (level.m_8055_(p).m_60734_() == ModBlocks.WITHER_FIRE.get()) fire.add(p.m_7949_());
		});
		assertEquals(List.of(new BlockPos(-1, 64, 9), new BlockPos(0, 64, 9)), fire);
	}

	@Test
	void breathStopsAtTheFirstBlockAndSparesBlocksWithoutGriefing() {
		// A 5 by 7 stone wall at z = 5 stands between the dragon at the origin and the aim point
		// at z = 10.5.
		EntityWitheredFireDragon dragon = dragon(null, true);
		for (int x = -2; x <= 2; x++) for (int y = 62; y <= 68; y++) put(x, y, 5, Blocks.STONE);
		put(0, 63, 10, Blocks.f_49992_);
		ServerPlayer before = player("Before", 0, 64, 4), behind = player("Behind", 0, 64, 10);
		breathe(dragon, 8);
		// Before, in front of the wall, is hurt, while Behind at the aim point and the block under
		// it are untouched, so the breath ends at the wall.
		assertTrue(before.m_21223_() < 20f);
		assertEquals(20f, behind.m_21223_());
		assertEquals(Blocks.f_49992_, at(0, 63, 10));
		// Replaces the wall with f_50016_ so that the later breaths reach z = 10.
		for (int x = -2; x <= 2; x++) for (int y = 62; y <= 68; y++) put(x, y, 5, Blocks.f_50016_);
		for (int k = 0; k < 2; k++) {
			// Each pass gives k == 1 to the game rule and k == 0 to WITHER_BREATH_BREAKS_BLOCKS,
			// so one of the two is false every time. Foe still loses 6 health, but the block at
			// (0, 63, 10) survives both passes.
			level.m_46469_().m_46170_(GameRules.f_46132_).m_46246_(k == 1, null);
			WitheredDragonConfig.WITHER_BREATH_BREAKS_BLOCKS.set(k == 0);
			ServerPlayer foe = player("Foe" + k, 0, 64, 10);
			breathe(dragon, 8);
			assertEquals(14f, foe.m_21223_());
			assertEquals(Blocks.f_49992_, at(0, 63, 10));
		}
	}

	@Test
	void aroundTheDragonFlowersWitherArmorFallsOffAndItStaysUndead() {
		EntityWitheredFireDragon plain = dragon(null, false);
		put(2, 65, -2, Blocks.DANDELION); put(-2, 63, 0, Blocks.ROSE_BUSH); put(3, 64, 0, Blocks.POPPY); put(0, 66, 0, Blocks.POPPY);
		// Around the plain dragon the check first acts on the fifth tick. The poppies at (3, 64,
		// 0) and (0, 66, 0) stay as they are.
		tick(4);
		assertEquals(Blocks.DANDELION, at(2, 65, -2));
		tick(1);
		assertEquals(List.of(Blocks.f_50070_, Blocks.f_50070_, Blocks.POPPY, Blocks.POPPY), List.of(at(2, 65, -2), at(-2, 63, 0), at(3, 64, 0), at(0, 66, 0)));
		ServerPlayer clicker = player("Clicker", 3, 64, 3), other = player("Other", 3, 64, 3);
		EntityWitheredFireDragon dragon = dragon(null, true);
		// Other interacts first without m_20260_ and later with it while holding a stick; Clicker
		// interacts only with m_20260_ and an empty hand. Only Clicker's attempt sets the
		// doesnt_fit action bar.
		other.interactOn(dragon, InteractionHand.MAIN_HAND);
		clicker.m_20260_(true);
		clicker.interactOn(dragon, InteractionHand.MAIN_HAND);
		other.m_20260_(true);
		other.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.STICK));
		other.interactOn(dragon, InteractionHand.MAIN_HAND);
		// The skinned and the plain dragon each get a piece. After ten ticks the skinned one has
		// shed its two as item entities and the plain one keeps its bone, so the dropped set is
		// exactly bone and leather.
		dragon.m_8061_(EquipmentSlot.HEAD, new ItemStack(Items.BONE));
		dragon.m_8061_(EquipmentSlot.FEET, new ItemStack(Items.LEATHER));
		plain.m_8061_(EquipmentSlot.HEAD, new ItemStack(Items.BONE));
		tick(10);
		assertTrue(dragon.m_6844_(EquipmentSlot.HEAD).m_41619_() && dragon.m_6844_(EquipmentSlot.FEET).m_41619_());
		assertFalse(plain.m_6844_(EquipmentSlot.HEAD).m_41619_());
		assertEquals(Set.of(Items.BONE, Items.LEATHER), all(ItemEntity.class).stream().map(e -> e.m_32055_().m_41720_()).collect(java.util.stream.Collectors.toSet()));
		assertEquals(Component.m_237115_("message.witheredragon.withered_armor.doesnt_fit"), clicker.lastActionBar);
		assertNull(other.lastActionBar);
		MobEffectInstance wither = new MobEffectInstance(MobEffects.f_19615_, 100);
		assertFalse(dragon.m_7292_(wither));
		assertTrue(plain.m_7292_(wither));
		EntitySummonedSkeleton minion = spawn(ModEntities.SUMMONED_SKELETON.get(), 2, 64, 0);
		assertFalse(dragon.m_6779_(minion));
		assertTrue(dragon.m_6779_(clicker));
		assertEquals(MobType.f_21641_, dragon.m_6336_());
		assertFalse(dragon.m_7848_(plain));
	}

	@Test
	void deadDragonLeavesWitherboneWitheredSkullAndItsOwnTableOnlyWithTheSkin() {
		ServerPlayer player = player("Harvester", 0, 64, 3);
		String[] elements = { "fire", "ice", "lightning" };
		List<EntityType<? extends EntityDragonBase>> types = List.of(ModEntities.WITHERED_FIRE_DRAGON.get(), ModEntities.WITHERED_ICE_DRAGON.get(), ModEntities.WITHERED_LIGHTNING_DRAGON.get());
		for (int e = 0; e < 3; e++) {
			for (boolean skin : new boolean[] { true, false }) {
				// Clears the item entities left by the previous iteration so the drop list holds
				// only this dragon's items.
				level.entities().stream().filter(x -> x instanceof ItemEntity).forEach(Entity::m_146870_);
				level.removeRemovedEntities();
				EntityDragonBase dragon = spawn(types.get(e), 0, 64, 0);
				((IWitheredDragon) dragon).setWitherSkin(skin);
				// The player's interaction follows the 1e6 call on m_6469_. Drops are read only
				// afterwards and compared in order.
				dragon.m_6469_(level.m_269111_().m_269341_(), 1e6f);
				player.interactOn(dragon, InteractionHand.MAIN_HAND);
				String el = elements[e];
				List<String> drops = all(ItemEntity.class).stream().map(x -> id(x.m_32055_())).toList();
				// The first entry of harvestedLoot, as text, names the loot table the harvest
				// used.
				String table = dragon.harvestedLoot.get(0).toString();
				if (skin) {
					assertEquals(List.of("iceandfire:witherbone", "iceandfire:witherbone", "witheredragon:withered_" + el + "_dragon_skull"), drops);
					assertEquals("witheredragon:entities/dragon/witherdragon_skeleton_wither_" + el, table);
					// The skinned table must also exist as a JSON file on the test classpath, not
					// only as an id.
					assertNotNull(getClass().getResource("/data/witheredragon/loot_tables/entities/dragon/witherdragon_skeleton_wither_" + el + ".json"));
				} else {
					assertEquals(List.of("iceandfire:dragonbone", "iceandfire:dragonbone", "iceandfire:dragon_skull_" + el), drops);
					assertEquals("iceandfire:entities/dragon/" + el + "_dragon_skeleton", table);
				}
			}
		}
	}

	@Test
	void witherSkinSurvivesSaveAndLoadWithOneArmorBonus() {
		EntityWitheredIceDragon dragon = spawn(ModEntities.WITHERED_ICE_DRAGON.get(), 0, 64, 0);
		// Base armor is read before the skin is set, so the later comparison isolates the skin
		// bonus.
		double base = dragon.m_21133_(Attributes.f_22284_);
		dragon.setWitherSkin(true, 0.4f);
		CompoundTag tag = dragon.m_20240_(new CompoundTag());
		// The bonus is raised to 10 after saving, and the loaded dragon must use 10, so the bonus
		// comes from the config at load time and not from the tag.
		WitheredDragonConfig.WITHER_SKIN_ARMOR_BONUS.set(10.0);
		EntityWitheredIceDragon loaded = ModEntities.WITHERED_ICE_DRAGON.get().m_20615_(level);
		loaded.m_20258_(tag);
		// Loading the same tag twice must still add the bonus only once, giving base + 10.
		loaded.m_20258_(tag);
		assertTrue(loaded.hasWitherSkin());
		assertEquals(0.4f, loaded.getWitherSkinProgress(0.5f));
		assertEquals(dragon.getFrozenRenderSize(), loaded.getFrozenRenderSize());
		assertTrue(loaded.getFrozenRenderSize() > 0);
		assertEquals(base + 10, loaded.m_21133_(Attributes.f_22284_));
	}

	@Test
	void summonedSkeletonsFightForDragonAndOwnerAndReturnToEternity() {
		// Two skeletons per wave give one to track for targeting and one to retire early. The
		// lifetime of 30 bounds the wait loop at the end.
		WitheredDragonConfig.SKELETONS_PER_WAVE.set(2);
		WitheredDragonConfig.SKELETON_LIFETIME_TICKS.set(30);
		ServerPlayer owner = player("Owner", 0, 64, 5), foe = player("Foe", 4, 64, 0), x = player("X", -4, 64, 0), y = player("Y", 0, 64, -4);
		EntityWitheredFireDragon dragon = dragon(owner, false);
		dragon.roar();
		List<EntitySummonedSkeleton> wave = all(EntitySummonedSkeleton.class);
		EntitySummonedSkeleton s = wave.get(0), early = wave.get(1);
		// Target sources are tried in turn: the dragon's own target, then whoever hurt the owner
		// once the dragon's target is cleared, then the player the owner attacks once that
		// attacker is removed.
		dragon.m_6710_(foe);
		tick(1);
		assertSame(foe, s.m_5448_());
		dragon.m_6710_(null);
		owner.m_6469_(level.m_269111_().m_269333_(x), 1f);
		tick(2);
		assertSame(x, s.m_5448_());
		x.m_146870_();
		owner.attack(y);
		tick(2);
		assertSame(y, s.m_5448_());
		// The skeleton will not take its own owner as target, so y stays in place.
		s.m_6710_(owner);
		assertSame(y, s.m_5448_());
		// The m_142535_ call with 30f returns false and leaves health full.
		assertFalse(s.m_142535_(30f, 1f, level.m_269111_().m_268989_()));
		assertEquals(s.m_21233_(), s.m_21223_());
		// Removing the effect ends early within one tick. No items appear at the end, although
		// early got m_21409_ with 2f on its main hand.
		early.m_21409_(EquipmentSlot.MAINHAND, 2f);
		early.m_21195_(ModEffects.RETURNING_TO_ETERNITY.get());
		tick(1);
		assertTrue(early.m_21224_());
		while (s.m_21023_(ModEffects.RETURNING_TO_ETERNITY.get())) tick(1);
		// The skeleton is still alive on the tick its effect runs out and is dead one tick later.
		assertTrue(s.m_6084_());
		tick(1);
		assertTrue(s.m_21224_());
		assertTrue(all(ItemEntity.class).isEmpty());
	}
}
