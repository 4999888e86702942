// Stand-in for the dragon mod's IafItemRegistry (host): the "iceandfire" items the mod names, with their tiers and armor materials.
package com.github.alexthe666.iceandfire.item;

import java.util.List;
import java.util.function.Supplier;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.common.ForgeTier;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class IafItemRegistry {
	public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "iceandfire");
	private static final String[] EL = {"fire", "ice", "lightning"};
	/**
	 * Skulls, hearts, bloods and bones are plain items in this stub; in the mod a dragon skull is
	 * its own item class, and using it places a skull entity.
	 */
	public static final RegistryObject<Item> DRAGON_BONE = plain("dragonbone"), WITHERBONE = plain("witherbone");
	// Indexed by element: 0 fire, 1 ice, 2 lightning.
	public static final List<RegistryObject<Item>> SKULLS = each("dragon_skull_%s"), INGOTS = each("dragonsteel_%s_ingot"),
			HEARTS = each("%s_dragon_heart"), BLOODS = each("%s_dragon_blood");
	public static final RegistryObject<Item> DRAGON_SKULL_FIRE = SKULLS.get(0), DRAGON_SKULL_ICE = SKULLS.get(1),
			DRAGON_SKULL_LIGHTNING = SKULLS.get(2), DRAGONSTEEL_FIRE_INGOT = INGOTS.get(0);
	public static final ArmorMaterial DRAGONSTEEL_FIRE_ARMOR_MATERIAL = steel(0);

	static {
		plain("silver_ingot");
		Tier copper = tier("copper", 1, 200, 5, 1, 15, "minecraft:copper_ingot"), silver = tier("silver", 2, 460, 11, 1, 18, "iceandfire:silver_ingot"),
				myrmex = tier("myrmex", 3, 600, 6, -1, 8, "iceandfire:myrmex_desert_chitin");
		weapon("copper_sword", copper);
		weapon("silver_sword", silver);
		weapon("dragonbone_sword", tier("dragonbone", 4, 1660, 10, 4, 22, "iceandfire:dragonbone"));
		weapon("copper_axe", copper);
		weapon("silver_axe", silver);
		for (String e : EL) ITEMS.register("dragonsteel_" + e + "_sword", () -> new ItemModSword(DragonSteelTier.DRAGONSTEEL_TIER));
		weapon("dread_knight_sword", tier("dread_knight", 4, 1200, 13, 3, 1, "iceandfire:dread_shard"));
		weapon("dread_queen_sword", tier("dread_queen", 4, 3000, 5, 5, 20, "iceandfire:dread_shard"));
		weapon("dread_sword", tier("dread", 3, 100, 1, 1, 1, "iceandfire:dread_shard"));
		// A plain tier sword in this stub; in the mod the ghost sword is its own item class with
		// extra behavior beyond a normal sword.
		weapon("ghost_sword", tier("ghost", 2, 3000, 5, 5, 25, "iceandfire:ectoplasm"));
		weapon("hippogryph_sword", tier("hippogryph", 2, 500, 6, 2.5F, 10, "iceandfire:hippogryph_talon"));
		weapon("myrmex_desert_sword", myrmex);
		weapon("myrmex_jungle_sword", myrmex);
		armor(new Mat("armor_copper", 10, new int[]{1, 3, 2, 1}, 15, 0, 0, "minecraft:copper_ingot"), "armor_copper_metal");
		armor(new Mat("armor_silver_metal", 15, new int[]{2, 6, 5, 2}, 20, 0, 0, "iceandfire:silver_ingot"), "armor_silver_metal");
		armor(new Mat("deathworm", 15, new int[]{2, 5, 4, 2}, 15, 1.5F, 0, "iceandfire:deathworm_chitin"), "deathworm_red", "deathworm_white", "deathworm_yellow");
		armor(new Mat("myrmex", 20, new int[]{3, 6, 5, 2}, 15, 0, 0, "iceandfire:myrmex_desert_chitin"), "myrmex_desert", "myrmex_jungle");
		armor(new Mat("troll_leather", 20, new int[]{2, 6, 5, 2}, 10, 1, 0, "iceandfire:troll_leather"), "forest_troll_leather", "frost_troll_leather", "mountain_troll_leather");
		armor(new Mat("dragon", 36, new int[]{5, 9, 7, 4}, 30, 2, 0, "iceandfire:dragonscales_red"), "dragon");
		armor(new Mat("sea_serpent", 30, new int[]{3, 8, 7, 3}, 30, 2.5F, 0, "iceandfire:sea_serpent_scales_blue"), "sea_serpent");
		for (int i = 0; i < 3; i++) {
			ArmorMaterial m = i == 0 ? DRAGONSTEEL_FIRE_ARMOR_MATERIAL : steel(i);
			for (ArmorItem.Type t : ArmorItem.Type.values())
				ITEMS.register("dragonsteel_" + EL[i] + "_" + t.m_266355_(), () -> new ItemDragonsteelArmor(m, t.ordinal(), t));
		}
	}

	private static RegistryObject<Item> plain(String name) { return ITEMS.register(name, () -> new Item(new Item.Properties())); }

	private static List<RegistryObject<Item>> each(String pattern) {
		return List.of(EL).stream().map(e -> plain(pattern.formatted(e))).toList();
	}

	private static Supplier<Ingredient> repair(String id) {
		return () -> {
			Item found = ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
			return found == null ? Ingredient.m_43929_() : Ingredient.m_43929_(found);
		};
	}

	private static Tier tier(String name, int level, int uses, float speed, float damage, int enchant, String repairItem) {
		return new ForgeTier(level, uses, speed, damage, enchant, TagKey.m_203882_(Registries.BLOCK, new ResourceLocation("iceandfire", "needs_" + name + "_tool")), repair(repairItem));
	}

	private static void weapon(String name, Tier tier) { ITEMS.register(name, () -> name.endsWith("_axe") ? new ItemModAxe(tier) : new ItemModSword(tier)); }

	private static ArmorMaterial steel(int i) { return new Mat("dragonsteel_" + EL[i], 48, new int[]{5, 10, 8, 4}, 10, 6, 0.1F, "iceandfire:dragonsteel_" + EL[i] + "_ingot"); }

	private static void armor(ArmorMaterial material, String... sets) {
		for (String set : sets)
			for (ArmorItem.Type t : ArmorItem.Type.values()) ITEMS.register(set + "_" + t.m_266355_(), () -> new ArmorItem(material, t, new Item.Properties()));
	}

	// An armor material: defense and base durability are by piece, helmet to boots.
	private record Mat(String name, int durability, int[] defense, int enchant, float toughness, float knockback, String repairItem) implements ArmorMaterial {
		public int m_266425_(ArmorItem.Type type) { return new int[]{11, 16, 15, 13}[type.ordinal()] * durability; }
		public int m_7366_(ArmorItem.Type type) { return defense[type.ordinal()]; }
		public Ingredient m_6230_() { return repair(repairItem).get(); }
		public String m_6082_() { return "iceandfire:" + name; }
		public float m_6651_() { return toughness; }
		public float m_6649_() { return knockback; }
	}
}
