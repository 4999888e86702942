/*
 * JUnit tests that drive the revival, phylactery and wither skin features through the event bus
 * and entity calls on the shared level, then check inventories, spawned entities, recorded sounds
 * and particles, and advancement progress. The helpers at the top build a player holding an item,
 * post the specific-entity right-click, spawn entities, turn a dragon into a harvested skeleton,
 * and read back live entities, item counts, sound positions and advancements. Each test sets up
 * its own players and dragons. witherSkinRitual and revivalRules change config values, and
 * revivalRules turns the revival switch back on before it relies on it.
 */
package com.welvano.witheredragon.revival;

import static org.junit.jupiter.api.Assertions.*;

import com.github.alexthe666.iceandfire.entity.*;
import com.github.alexthe666.iceandfire.misc.IafSoundRegistry;
import com.welvano.witheredragon.ModTestBase;
import com.welvano.witheredragon.advancement.WitheredDragonAdvancements;
import com.welvano.witheredragon.config.WitheredDragonConfig;
import com.welvano.witheredragon.entity.*;
import com.welvano.witheredragon.item.ModItems;
import com.welvano.witheredragon.sound.ModSounds;
import java.util.List;
import java.util.Map;
import net.minecraft.advancements.Advancement;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import org.junit.jupiter.api.Test;

class RevivalTest extends ModTestBase {
	static final InteractionHand H = InteractionHand.MAIN_HAND;
	/**
	 * Order matters: killAdvancements maps this array to a list of booleans and compares them
	 * entry by entry.
	 */
	static final String[] ADV = {"walk_once_more", "now_a_used_ritual", "dragonslayer_already_dead", "fateslayer"};

	ServerPlayer holding(String name, Item item, boolean creative) {
		ServerPlayer p = player(name);
		p.m_21008_(H, new ItemStack(item));
		p.m_150110_().f_35937_ = creative;
		return p;
	}

	/** The right-click as the game posts it first; true when cancelled. */
	boolean click(ServerPlayer p, Entity e) {
		return MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteractSpecific(p, H, e, Vec3.f_82478_));
	}

	<T extends Entity> T spawn(EntityType<T> type) {
		T e = type.m_20615_(level);
		level.m_7967_(e);
		return e;
	}

	/** Kills the dragon and harvests it (IaF's click) until only the skeleton is left. */
	<T extends EntityDragonBase> T skeleton(T d, ServerPlayer p) {
		// At 15 days isSkeletal needs a death stage of max(1, 15 / 10) = 1, so the single harvest
		// click below is enough.
		d.setAgeInDays(15);
		// 1e5 is far above the value updateAttributes gives at this age, 20 + 15/125 × 730 =
		// 107.6, so this one hit reaches the dragon's death handling.
		d.m_6469_(level.m_269111_().m_269341_(), 1e5f);
		// interactOn takes the dragon's own click path, which harvests the dead body. The
		// phylactery in hand is not used here, as revivesSkeleton confirms.
		p.interactOn(d, H);
		assertTrue(d.isSkeletal());
		return d;
	}

	<T> List<T> live(Class<T> c) {
		return level.entities().stream().filter(e -> c.isInstance(e) && !e.m_213877_()).map(c::cast).toList();
	}

	int count(ServerPlayer p, Item item) {
		return p.m_150109_().f_35974_.stream().filter(s -> s.m_41720_() == item).mapToInt(ItemStack::m_41613_).sum();
	}

	List<Vec3> sounds(SoundEvent s) {
		// Positions are rebuilt as Vec3 so tests can compare them with equals, as revivesSkeleton
		// does against a block centre.
		return level.sounds.stream().filter(x -> x.sound() == s).map(x -> new Vec3(x.x(), x.y(), x.z())).toList();
	}

	Advancement adv(String path) {
		// Looks the id up in the witheredragon namespace. An unknown path gives null, which
		// advancementsAreData relies on.
		return game.server.m_129889_().m_136041_(new ResourceLocation("witheredragon", path));
	}

	boolean has(ServerPlayer p, String path) {
		return p.m_8960_().m_135996_(adv(path)).m_8193_();
	}

	@Test
	void capturesGhost() {
		Item empty = ModItems.EMPTY_PHYLACTERY.get(), soul = ModItems.SOULBOUND_PHYLACTERY.get();
		ServerPlayer p = holding("a", soul, false);
		EntityGhost ghost = spawn(IafEntityRegistry.GHOST.get());
		// A soulbound phylactery is already filled, so clicking the ghost with it is not
		// cancelled.
		assertFalse(click(p, ghost));
		p.m_21008_(H, new ItemStack(empty));
		// With the empty one the click is cancelled, the ghost is gone, and the single empty
		// phylactery has become one soulbound phylactery.
		assertTrue(click(p, ghost));
		assertTrue(ghost.m_213877_());
		assertEquals(List.of(0, 1), List.of(count(p, empty), count(p, soul)));
		assertEquals(1, sounds(IafSoundRegistry.GHOST_DIE).size());
		// creative and a full inventory: the empty one is kept, the soulbound one dropped
		ServerPlayer c = holding("c", empty, true);
		// Indices 1 to 35 get stone swords while the empty phylactery stays in index 0, leaving no
		// room for a filled one.
		for (int i = 1; i < 36; i++) c.m_150109_().f_35974_.set(i, new ItemStack(Items.STONE_SWORD));
		assertTrue(click(c, spawn(IafEntityRegistry.GHOST.get())));
		// In creative the empty phylactery is kept, and the soulbound one, having no free slot,
		// must appear as an item entity in the level.
		assertEquals(1, count(c, empty));
		assertTrue(live(ItemEntity.class).stream().anyMatch(i -> i.m_32055_().m_41720_() == soul));
	}

	@Test
	void revivesSkeleton() {
		ServerPlayer p = holding("a", ModItems.SOULBOUND_PHYLACTERY.get(), false);
		// A living dragon is not a skeleton, so this click passes.
		assertFalse(click(p, spawn(IafEntityRegistry.ICE_DRAGON.get())));
		EntityIceDragon d = spawn(IafEntityRegistry.ICE_DRAGON.get());
		// An uneven position and rotation plus variant 2 let the checks below prove that the
		// revived dragon copies each of them.
		d.m_7678_(-3.5, 64, -0.5, 90, 10);
		d.setVariant(2);
		skeleton(d, p); // the click on the dead body before it was skeletal only harvested it
		assertEquals(1, count(p, ModItems.SOULBOUND_PHYLACTERY.get()));
		// The death stage is read before the revival so the test can check that the withered
		// dragon inherits it.
		int stage = d.getDeathStage();
		assertTrue(click(p, d));
		assertTrue(d.m_213877_());
		EntityWitheredIceDragon w = live(EntityWitheredIceDragon.class).get(0);
		assertEquals(List.of(-3.5, 64.0, -0.5, 90f, 10f), List.of(w.m_20185_(), w.m_20186_(), w.m_20189_(), w.m_146908_(), w.m_146909_()));
		assertEquals(List.of(2, 15, stage), List.of(w.getVariant(), w.getAgeInDays(), w.getDeathStage()));
		assertTrue(w.isAgingDisabled() && w.isModelDead() && w.m_21824_() && w.m_269323_() == p);
		assertEquals(w.m_21233_(), w.m_21223_());
		assertTrue(w.m_21233_() > 20);
		assertTrue(p.m_21205_().m_41619_());
		assertTrue(has(p, "walk_once_more"));
		Vec3 block = new Vec3(-3.5, 64.5, -0.5); // centre of block (-4, 64, -1)
		assertEquals(List.of(block), sounds(SoundEvents.f_11983_));
		assertEquals(List.of(block), sounds(SoundEvents.f_12563_));
		// Thirty ticks in, the dragon still has its dead model, so the countdown lasts longer than
		// 30 ticks. By tick 50 it has ended.
		tick(30);
		assertTrue(w.isModelDead());
		// the client's copy leaving its level keeps the server's countdown
		ClientLevel client = new ClientLevel();
		Entity copy = w.m_6095_().m_20615_(client);
		copy.m_20084_(w.m_20148_());
		client.m_7967_(copy);
		// The copy shares w's id. Removing it from the client level must leave the server dragon's
		// countdown running.
		copy.m_146870_();
		client.removeRemovedEntities();
		tick(20);
		assertFalse(w.isModelDead());
		// After 50 ticks in all, exactly one revive sound has played.
		assertEquals(1, sounds(ModSounds.WITHERED_DRAGON_REVIVE.get()).size());
	}

	@Test
	void revivalRules() {
		// A creative player keeps its one phylactery through all three revivals, as the count
		// check below confirms.
		ServerPlayer p = holding("a", ModItems.SOULBOUND_PHYLACTERY.get(), true);
		EntityFireDragon fire = skeleton(spawn(IafEntityRegistry.FIRE_DRAGON.get()), p);
		EntityLightningDragon bolt = skeleton(spawn(IafEntityRegistry.LIGHTNING_DRAGON.get()), p);
		EntityWitheredLightningDragon old = spawn(ModEntities.WITHERED_LIGHTNING_DRAGON.get());
		// This withered dragon carries a half-grown wither skin, which its revived form must keep.
		old.setWitherSkin(true, 0.5f);
		skeleton(old, p);
		// With revival switched off in config, clicking a skeleton passes. The switch is set back
		// to true before the next clicks.
		WitheredDragonConfig.ENABLE_WITHERED_DRAGON_REVIVAL.set(false);
		assertFalse(click(p, fire));
		WitheredDragonConfig.ENABLE_WITHERED_DRAGON_REVIVAL.set(true);
		// Fire, lightning and an already withered lightning skeleton all revive, so a withered
		// dragon can be revived again.
		assertTrue(click(p, fire) && click(p, bolt) && click(p, old));
		assertEquals(1, count(p, ModItems.SOULBOUND_PHYLACTERY.get()));
		// Two withered lightning dragons now live. The plain one maps to 0 and the one revived
		// from old keeps 0.5, so the sorted list is [0.0, 0.5].
		assertEquals(List.of(0.0f, 0.5f), live(EntityWitheredLightningDragon.class).stream()
				.map(w -> w.hasWitherSkin() ? w.getWitherSkinProgress(1) : 0f).sorted().toList());
		// the revived fire dragon unloads mid-countdown and loads again: its countdown resumes
		EntityWitheredFireDragon w = live(EntityWitheredFireDragon.class).get(0);
		tick(10);
		// The tag is saved ten ticks into the countdown. The entity is then removed, and a new one
		// loaded from the tag is added a tick later.
		CompoundTag tag = w.m_20240_(new CompoundTag());
		w.m_146870_();
		tick(1);
		EntityWitheredFireDragon back = ModEntities.WITHERED_FIRE_DRAGON.get().m_20615_(level);
		back.m_20258_(tag);
		level.m_7967_(back);
		// Sixty more ticks end the countdown. Three revive sounds in total means one per revived
		// dragon, with the reload neither losing nor doubling one.
		tick(60);
		assertFalse(back.isModelDead());
		assertEquals(3, sounds(ModSounds.WITHERED_DRAGON_REVIVE.get()).size());
	}

	@Test
	void witherSkinRitual() {
		// The bonus is set to 12.5 so the one modifier checked at the end can be matched to this
		// config value.
		WitheredDragonConfig.WITHER_SKIN_ARMOR_BONUS.set(12.5);
		Item charm = ModItems.WITHER_SKIN_CHARM.get();
		ServerPlayer p = holding("a", charm, false), c = holding("c", charm, true);
		// p's stack is given 3 charms so a single use shows as 3 to 2. c holds one charm and is
		// creative.
		p.m_21205_().m_41764_(3);
		EntityWitheredFireDragon weak = spawn(ModEntities.WITHERED_FIRE_DRAGON.get());
		// A freshly spawned withered dragon is too weak. The click is still cancelled, but only
		// the action bar message results, and no skin or charm is spent.
		assertTrue(click(p, weak));
		assertEquals(Component.m_237115_("message.witheredragon.wither_skin_charm.too_weak"), p.lastActionBar);
		assertFalse(weak.hasWitherSkin());
		EntityWitheredFireDragon d = spawn(ModEntities.WITHERED_FIRE_DRAGON.get());
		// At 125 days the dragon is strong enough. Its render size is kept for comparison with the
		// size once the skin has finished growing.
		d.setAgeInDays(125);
		float size = d.getRenderSize();
		assertTrue(click(p, d));
		assertTrue(d.hasWitherSkin() && has(p, "now_a_used_ritual"));
		assertEquals(2, count(p, charm));
		assertEquals(1, sounds(ModSounds.WITHERED_DRAGON_WITHER_SKIN.get()).size());
		assertEquals(40, level.particles.get(0).count());
		assertFalse(click(p, d)); // already skinned: the click passes
		assertEquals(2, count(p, charm));
		// Progress is 1/1200 right after the ritual and grows by 1/1200 per tick. So one tick
		// gives 2/1200, and 1200 more would pass 1, but it stops at 1.
		assertEquals(1f / 1200, d.getWitherSkinProgress(1), 1e-6);
		// Lowering the age to 20 days does not stop the skin from growing, as the next checks
		// show.
		d.setAgeInDays(20);
		tick(1);
		assertEquals(2f / 1200, d.getWitherSkinProgress(1), 1e-6);
		tick(1200);
		assertEquals(1f, d.getWitherSkinProgress(1));
		// The expected size is 1.2 times the size read at 125 days, even though the age is now 20
		// days.
		assertEquals(size * 1.2f, d.getRenderSize(), 1e-4);
		assertEquals(List.of(12.5), d.m_21051_(Attributes.f_22284_).m_22122_().stream().map(AttributeModifier::m_22218_).toList());
		EntityWitheredFireDragon e = spawn(ModEntities.WITHERED_FIRE_DRAGON.get());
		e.setAgeInDays(100);
		// A creative player's charm is not used up: c still holds its one charm afterwards.
		assertTrue(click(c, e) && e.hasWitherSkin());
		assertEquals(1, count(c, charm));
	}

	@Test
	void killAdvancements() {
		ServerPlayer p = player("a"), q = player("b");
		EntityGhost ghost = spawn(IafEntityRegistry.GHOST.get());
		EntityWitheredIceDragon[] d = new EntityWitheredIceDragon[4];
		for (int i = 0; i < 4; i++) d[i] = spawn(ModEntities.WITHERED_ICE_DRAGON.get());
		d[0].setWitherSkin(true);
		d[2].setWitherSkin(true);
		// Skinned d[0] killed by the ghost and plain d[1] killed by a source built without a
		// player give no one any of the four advancements.
		d[0].m_6469_(level.m_269111_().m_269333_(ghost), 1e5f);
		d[1].m_6469_(level.m_269111_().m_269341_(), 1e5f);
		for (String a : ADV) assertFalse(has(p, a) || has(q, a));
		// Killing the skinned d[2] gives p only fateslayer, the fourth entry of ADV.
		d[2].m_6469_(level.m_269111_().m_269075_(p), 1e5f);
		d[3].m_6469_(level.m_269111_().m_269075_(q), 1f); // q keeps the kill credit
		// The ghost's killing blow still credits q, who hurt d[3] first, with
		// dragonslayer_already_dead, the third entry. Neither player earns the first two entries.
		d[3].m_6469_(level.m_269111_().m_269333_(ghost), 1e5f);
		assertEquals(List.of(false, false, false, true), List.of(ADV).stream().map(a -> has(p, a)).toList());
		assertEquals(List.of(false, false, true, false), List.of(ADV).stream().map(a -> has(q, a)).toList());
	}

	@Test
	void advancementsAreData() {
		for (String path : ADV) {
			Advancement a = adv(path);
			// Each advancement has exactly one criterion, code_triggered, on the vanilla
			// impossible trigger, so only code can grant it.
			assertEquals(Map.of("code_triggered", new ResourceLocation("minecraft:impossible")), a.m_138325_());
			// Both display texts must resolve to real text rather than an empty string or a raw
			// key starting with advancements.
			for (Component t : List.of(a.m_138320_().m_14977_(), a.m_138320_().m_14985_()))
				assertFalse(t.getString().isEmpty() || t.getString().startsWith("advancements."), t.getString());
		}
		ServerPlayer p = player("a");
		// Granting an unknown path must not throw and must not create the advancement.
		WitheredDragonAdvancements.grant(p, "no_such_thing");
		assertNull(adv("no_such_thing"));
	}
}
