/*
 * Checks withered dragonsteel gear against fixed numbers and against Ice and Fire's fire
 * dragonsteel items, which are looked up with iaf. For tools it covers damage and speed modifiers,
 * durability, the repair item, tier order, the wither effect and knockback on a hit, and the
 * tooltip. For armor it covers modifiers, durability and texture paths, plus the chestplate's
 * damage immunity and wither effect with and without CHESTPLATE_BLACK_HEARTS.
 */
package com.welvano.witheredragon.gear;

import static com.welvano.witheredragon.item.ModItems.*;
import static org.junit.jupiter.api.Assertions.*;

import com.welvano.witheredragon.ModTestBase;
import com.welvano.witheredragon.config.WitheredDragonConfig;
import com.welvano.witheredragon.item.ModTiers;
import java.util.List;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.*;
import net.minecraftforge.common.TierSortingRegistry;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;

class GearTest extends ModTestBase {
	/**
	 * The order matches the flat array in the first test: sword, pickaxe, axe, shovel, hoe.
	 */
	static final List<RegistryObject<Item>> TOOLS = List.of(DRAGONSTEEL_WITHERED_SWORD, DRAGONSTEEL_WITHERED_PICKAXE,
			DRAGONSTEEL_WITHERED_AXE, DRAGONSTEEL_WITHERED_SHOVEL, DRAGONSTEEL_WITHERED_HOE);

	static Item iaf(String path) {
		return ForgeRegistries.ITEMS.getValue(new ResourceLocation("iceandfire", path));
	}

	@Test
	void toolsScaleDamageOnceAndDurability() {
		double[] flat = {3 + 21, 1 + 21, 5 + 21, 1.5 + 21, 21}; // item base + tier bonus
		for (int i = 0; i < 5; i++) {
			Item tool = TOOLS.get(i).get();
			var hand = tool.m_7167_(EquipmentSlot.MAINHAND);
			// The same map object comes back on a second call, so the 1.5 scale is applied once
			// and not again on each call.
			assertSame(hand, tool.m_7167_(EquipmentSlot.MAINHAND));
			AttributeModifier dmg = hand.get(Attributes.f_22281_).iterator().next();
			// The player's base damage of 1 is added before scaling and taken out after, so the
			// sword's 24 gives (1 + 24) * 1.5 - 1 = 36.5.
			assertEquals((1 + flat[i]) * 1.5 - 1, dmg.m_22218_(), 1e-6, tool.toString());
			assertEquals("CB3F55D3-645C-4F38-A497-9C13A33DB5CF", dmg.m_22209_().toString().toUpperCase());
			assertTrue(dmg.m_22214_().endsWith(" modifier"));
			assertTrue(hand.get(Attributes.f_22283_).iterator().next().m_22218_() < -2);
			assertTrue(tool.m_7167_(EquipmentSlot.OFFHAND).isEmpty());
			ItemStack stack = new ItemStack(tool);
			assertEquals(12000, stack.m_41776_());
			assertTrue(tool.m_6832_(stack, new ItemStack(DRAGONSTEEL_WITHERED_INGOT.get())));
			assertFalse(tool.m_6832_(stack, new ItemStack(iaf("dragonsteel_fire_ingot"))));
		}
		List<Tier> sorted = TierSortingRegistry.getSortedTiers();
		// The withered tier must sort after netherite.
		assertTrue(sorted.indexOf(ModTiers.DRAGONSTEEL_TIER_WITHERED) > sorted.indexOf(Tiers.NETHERITE));
	}

	@Test
	void toolHitWithersAndKnocksBack() {
		ServerPlayer attacker = player("a");
		for (RegistryObject<Item> tool : TOOLS) {
			ServerPlayer target = player("t" + tool.getId().m_135815_());
			target.m_6034_(2, 0, 0);
			// 500 health keeps the target alive through two hits of every tool.
			target.m_21051_(Attributes.f_22276_).m_22100_(500);
			target.m_21153_(500);
			ItemStack stack = new ItemStack(tool.get());
			attacker.m_21008_(net.minecraft.world.InteractionHand.MAIN_HAND, stack);
			assertTrue(attacker.attack(target));
			float hp = target.m_21223_();
			// Health lost equals 1 plus the modifier, which is 37.5 for the sword.
			assertEquals(1 + tool.get().m_7167_(EquipmentSlot.MAINHAND).get(Attributes.f_22281_).iterator().next().m_22218_(), 500 - hp, 1e-4);
			MobEffectInstance wither = target.m_21124_(MobEffects.f_19615_);
			assertEquals(1, wither.m_19564_());
			assertEquals(200, wither.m_19557_());
			// The target stands at x = 2, and the push is checked on the x component of m_20184_.
			assertTrue(target.m_20184_().f_82479_ > 1, "pushed away by the ability: " + target.m_20184_());
			assertTrue(stack.m_41773_() > 0, "the tool's own hit handling ran");
			// A second hit 15 ticks later resets wither to 200 ticks instead of stacking it.
			tick(15);
			assertTrue(attacker.attack(target));
			assertEquals(200, target.m_21124_(MobEffects.f_19615_).m_19557_());
			var lines = stack.m_41651_(attacker, TooltipFlag.NORMAL);
			MutableComponent last = (MutableComponent) lines.get(lines.size() - 1);
			assertEquals("item.witheredragon.dragonsteel_withered.hurt", last.key());
			assertTrue(last.formatting().contains(ChatFormatting.DARK_GRAY));
		}
	}

	@Test
	void armorIsHalfAgainFireDragonsteel() {
		String[] parts = {"helmet", "chestplate", "leggings", "boots"};
		List<RegistryObject<Item>> mine = List.of(DRAGONSTEEL_WITHERED_HELMET, DRAGONSTEEL_WITHERED_CHESTPLATE,
				DRAGONSTEEL_WITHERED_LEGGINGS, DRAGONSTEEL_WITHERED_BOOTS);
		for (int i = 0; i < 4; i++) {
			ArmorItem armor = (ArmorItem) mine.get(i).get();
			ArmorItem fire = (ArmorItem) iaf("dragonsteel_fire_" + parts[i]);
			EquipmentSlot slot = armor.m_40402_();
			var own = armor.m_7167_(slot);
			var base = fire.m_7167_(slot);
			assertEquals(3, own.size());
			for (Attribute a : List.of(Attributes.f_22284_, Attributes.f_22285_, Attributes.f_22278_)) {
				AttributeModifier m = own.get(a).iterator().next(), b = base.get(a).iterator().next();
				// Every armor modifier is 1.5 times the fire piece's and keeps its UUID. Slots
				// other than the piece's own must match fire's exactly.
				assertEquals(b.m_22218_() * 1.5, m.m_22218_(), 1e-6);
				assertEquals(b.m_22209_(), m.m_22209_());
			}
			for (EquipmentSlot other : EquipmentSlot.values()) {
				if (other != slot) assertEquals(fire.m_7167_(other), armor.m_7167_(other));
			}
			ItemStack stack = new ItemStack(armor);
			// Durability is scaled the same way and rounded: Math.round of the fire value times
			// 1.5.
			assertEquals(Math.round(new ItemStack(fire).m_41776_() * 1.5), stack.m_41776_());
			assertTrue(armor.m_6832_(stack, new ItemStack(DRAGONSTEEL_WITHERED_INGOT.get())));
			assertFalse(armor.m_6832_(stack, new ItemStack(iaf("dragonsteel_fire_ingot"))));
			String tex = armor.getArmorTexture(stack, null, slot, null);
			assertEquals("witheredragon:textures/models/armor/armor_dragonsteel_withered" + (i == 2 ? "_legs" : "") + ".png", tex);
			// substring(14) strips the witheredragon: namespace, 13 letters plus the colon, to
			// form the resource path.
			assertNotNull(getClass().getResource("/assets/witheredragon/" + tex.substring(14)));
		}
	}

	@Test
	void chestplateImmunityAndBlackHearts() {
		ServerPlayer p = player("p");
		p.m_8061_(EquipmentSlot.CHEST, new ItemStack(DRAGONSTEEL_WITHERED_CHESTPLATE.get()));
		assertImmune(p);
		p.m_20254_(5);
		tick(1);
		assertFalse(p.m_6060_());
		MobEffectInstance w = p.m_21124_(MobEffects.f_19615_);
		assertTrue(w.m_267577_() && !w.m_19571_() && !w.m_19572_());
		// Taking the chestplate off removes its wither effect on the next tick, but a wither
		// effect added normally afterwards is kept.
		p.m_8061_(EquipmentSlot.CHEST, ItemStack.f_41583_);
		tick(1);
		assertNull(p.m_21124_(MobEffects.f_19615_));
		p.m_7292_(new MobEffectInstance(MobEffects.f_19615_, 100, 0));
		tick(1);
		assertNotNull(p.m_21124_(MobEffects.f_19615_));
	}

	@Test
	void blackHeartsOffKeepsImmunity() {
		WitheredDragonConfig.CHESTPLATE_BLACK_HEARTS.set(false);
		ServerPlayer p = player("p");
		p.m_8061_(EquipmentSlot.CHEST, new ItemStack(DRAGONSTEEL_WITHERED_CHESTPLATE.get()));
		// With black hearts off, no wither effect appears even after three ticks.
		tick(3);
		assertNull(p.m_21124_(MobEffects.f_19615_));
		assertImmune(p);
	}

	static void assertImmune(ServerPlayer p) {
		float hp = p.m_21223_();
		// Each of the four damage types must be refused with health unchanged, while generic
		// damage still lands, so the immunity covers only these types.
		for (var key : List.of(DamageTypes.ON_FIRE, DamageTypes.LAVA, DamageTypes.f_268493_, DamageTypes.f_268641_)) {
			assertFalse(p.m_6469_(new DamageSource(key), 4), key.toString());
		}
		assertEquals(hp, p.m_21223_());
		assertTrue(p.m_6469_(new DamageSource(DamageTypes.GENERIC), 1));
	}
}
