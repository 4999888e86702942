// Stand-in for the dragon mod's IafItemRegistry (host): the "iceandfire" items the mod names, with their tiers and armor materials.
package com.github.alexthe666.iceandfire.item;

import java.util.function.Supplier;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.ForgeTier;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class IafItemRegistry {

	public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "iceandfire");

	public static final RegistryObject<Item> DRAGON_BONE = plain("dragonbone");
	public static final RegistryObject<Item> WITHERBONE = plain("witherbone");
	public static final RegistryObject<Item> DRAGON_SKULL_FIRE = plain("dragon_skull_fire");
	public static final RegistryObject<Item> DRAGON_SKULL_ICE = plain("dragon_skull_ice");
	public static final RegistryObject<Item> DRAGON_SKULL_LIGHTNING = plain("dragon_skull_lightning");
	public static final RegistryObject<Item> DRAGONSTEEL_FIRE_INGOT = plain("dragonsteel_fire_ingot");
	public static final RegistryObject<Item> DRAGONSTEEL_ICE_INGOT = plain("dragonsteel_ice_ingot");
	public static final RegistryObject<Item> DRAGONSTEEL_LIGHTNING_INGOT = plain("dragonsteel_lightning_ingot");
	public static final RegistryObject<Item> FIRE_DRAGON_HEART = plain("fire_dragon_heart");
	public static final RegistryObject<Item> ICE_DRAGON_HEART = plain("ice_dragon_heart");
	public static final RegistryObject<Item> LIGHTNING_DRAGON_HEART = plain("lightning_dragon_heart");
	public static final RegistryObject<Item> FIRE_DRAGON_BLOOD = plain("fire_dragon_blood");
	public static final RegistryObject<Item> ICE_DRAGON_BLOOD = plain("ice_dragon_blood");
	public static final RegistryObject<Item> LIGHTNING_DRAGON_BLOOD = plain("lightning_dragon_blood");
	public static final RegistryObject<Item> SILVER_INGOT = plain("silver_ingot");

	public static final Tier COPPER_TOOL = tier("copper", 1, 200, 5.0F, 1.0F, 15, byId("minecraft", "copper_ingot"));
	public static final Tier SILVER_TOOL = tier("silver", 2, 460, 11.0F, 1.0F, 18, SILVER_INGOT);
	public static final Tier DRAGONBONE_TOOL = tier("dragonbone", 4, 1660, 10.0F, 4.0F, 22, DRAGON_BONE);
	public static final Tier MYRMEX_CHITIN_TOOL = tier("myrmex", 3, 600, 6.0F, -1.0F, 8, byId("iceandfire", "myrmex_desert_chitin"));
	public static final Tier HIPPOGRYPH_SWORD_TOOL = tier("hippogryph", 2, 500, 6.0F, 2.5F, 10, byId("iceandfire", "hippogryph_talon"));
	public static final Tier DREAD_SWORD_TOOL = tier("dread", 3, 100, 1.0F, 1.0F, 1, byId("iceandfire", "dread_shard"));
	public static final Tier DREAD_KNIGHT_TOOL = tier("dread_knight", 4, 1200, 13.0F, 3.0F, 1, byId("iceandfire", "dread_shard"));
	public static final Tier DREAD_QUEEN_TOOL = tier("dread_queen", 4, 3000, 5.0F, 5.0F, 20, byId("iceandfire", "dread_shard"));
	public static final Tier GHOST_SWORD_TOOL = tier("ghost", 2, 3000, 5.0F, 5.0F, 25, byId("iceandfire", "ectoplasm"));

	public static final ArmorMaterial COPPER_ARMOR_MATERIAL = material("armor_copper", 10, new int[]{1, 3, 2, 1}, 15, 0, 0, byId("minecraft", "copper_ingot"));
	public static final ArmorMaterial SILVER_ARMOR_MATERIAL = material("armor_silver_metal", 15, new int[]{2, 6, 5, 2}, 20, 0, 0, SILVER_INGOT);
	public static final ArmorMaterial DEATHWORM_ARMOR_MATERIAL = material("deathworm", 15, new int[]{2, 5, 4, 2}, 15, 1.5F, 0, byId("iceandfire", "deathworm_chitin"));
	public static final ArmorMaterial MYRMEX_ARMOR_MATERIAL = material("myrmex", 20, new int[]{3, 6, 5, 2}, 15, 0, 0, byId("iceandfire", "myrmex_desert_chitin"));
	public static final ArmorMaterial TROLL_ARMOR_MATERIAL = material("troll_leather", 20, new int[]{2, 6, 5, 2}, 10, 1.0F, 0, byId("iceandfire", "troll_leather"));
	public static final ArmorMaterial DRAGONSCALE_ARMOR_MATERIAL = material("dragon", 36, new int[]{5, 9, 7, 4}, 30, 2.0F, 0, byId("iceandfire", "dragonscales_red"));
	public static final ArmorMaterial SEA_SERPENT_ARMOR_MATERIAL = material("sea_serpent", 30, new int[]{3, 8, 7, 3}, 30, 2.5F, 0, byId("iceandfire", "sea_serpent_scales_blue"));
	public static final ArmorMaterial DRAGONSTEEL_FIRE_ARMOR_MATERIAL = material("dragonsteel_fire", 48, new int[]{5, 10, 8, 4}, 10, 6.0F, 0.1F, DRAGONSTEEL_FIRE_INGOT);
	public static final ArmorMaterial DRAGONSTEEL_ICE_ARMOR_MATERIAL = material("dragonsteel_ice", 48, new int[]{5, 10, 8, 4}, 10, 6.0F, 0.1F, DRAGONSTEEL_ICE_INGOT);
	public static final ArmorMaterial DRAGONSTEEL_LIGHTNING_ARMOR_MATERIAL = material("dragonsteel_lightning", 48, new int[]{5, 10, 8, 4}, 10, 6.0F, 0.1F, DRAGONSTEEL_LIGHTNING_INGOT);

	public static final RegistryObject<Item> COPPER_SWORD = ITEMS.register("copper_sword", () -> new ItemModSword(COPPER_TOOL));
	public static final RegistryObject<Item> SILVER_SWORD = ITEMS.register("silver_sword", () -> new ItemModSword(SILVER_TOOL));
	public static final RegistryObject<Item> DRAGONBONE_SWORD = ITEMS.register("dragonbone_sword", () -> new ItemModSword(DRAGONBONE_TOOL));
	public static final RegistryObject<Item> COPPER_AXE = ITEMS.register("copper_axe", () -> new ItemModAxe(COPPER_TOOL));
	public static final RegistryObject<Item> SILVER_AXE = ITEMS.register("silver_axe", () -> new ItemModAxe(SILVER_TOOL));
	public static final RegistryObject<Item> DRAGONSTEEL_FIRE_SWORD = ITEMS.register("dragonsteel_fire_sword", () -> new ItemModSword(DragonSteelTier.DRAGONSTEEL_TIER));
	public static final RegistryObject<Item> DRAGONSTEEL_ICE_SWORD = ITEMS.register("dragonsteel_ice_sword", () -> new ItemModSword(DragonSteelTier.DRAGONSTEEL_TIER));
	public static final RegistryObject<Item> DRAGONSTEEL_LIGHTNING_SWORD = ITEMS.register("dragonsteel_lightning_sword", () -> new ItemModSword(DragonSteelTier.DRAGONSTEEL_TIER));
	public static final RegistryObject<Item> DREAD_KNIGHT_SWORD = ITEMS.register("dread_knight_sword", () -> new ItemModSword(DREAD_KNIGHT_TOOL));
	public static final RegistryObject<Item> DREAD_QUEEN_SWORD = ITEMS.register("dread_queen_sword", () -> new ItemModSword(DREAD_QUEEN_TOOL));
	public static final RegistryObject<Item> DREAD_SWORD = ITEMS.register("dread_sword", () -> new ItemModSword(DREAD_SWORD_TOOL));
	public static final RegistryObject<Item> GHOST_SWORD = ITEMS.register("ghost_sword", () -> new ItemModSword(GHOST_SWORD_TOOL));
	public static final RegistryObject<Item> HIPPOGRYPH_SWORD = ITEMS.register("hippogryph_sword", () -> new ItemModSword(HIPPOGRYPH_SWORD_TOOL));
	public static final RegistryObject<Item> MYRMEX_DESERT_SWORD = ITEMS.register("myrmex_desert_sword", () -> new ItemModSword(MYRMEX_CHITIN_TOOL));
	public static final RegistryObject<Item> MYRMEX_JUNGLE_SWORD = ITEMS.register("myrmex_jungle_sword", () -> new ItemModSword(MYRMEX_CHITIN_TOOL));

	static {
		armorSet("armor_copper_metal", COPPER_ARMOR_MATERIAL);
		armorSet("armor_silver_metal", SILVER_ARMOR_MATERIAL);
		armorSet("deathworm_red", DEATHWORM_ARMOR_MATERIAL);
		armorSet("deathworm_white", DEATHWORM_ARMOR_MATERIAL);
		armorSet("deathworm_yellow", DEATHWORM_ARMOR_MATERIAL);
		armorSet("myrmex_desert", MYRMEX_ARMOR_MATERIAL);
		armorSet("myrmex_jungle", MYRMEX_ARMOR_MATERIAL);
		armorSet("forest_troll_leather", TROLL_ARMOR_MATERIAL);
		armorSet("frost_troll_leather", TROLL_ARMOR_MATERIAL);
		armorSet("mountain_troll_leather", TROLL_ARMOR_MATERIAL);
		armorSet("dragon", DRAGONSCALE_ARMOR_MATERIAL);
		armorSet("sea_serpent", SEA_SERPENT_ARMOR_MATERIAL);
		dragonsteelSet("dragonsteel_fire", DRAGONSTEEL_FIRE_ARMOR_MATERIAL);
		dragonsteelSet("dragonsteel_ice", DRAGONSTEEL_ICE_ARMOR_MATERIAL);
		dragonsteelSet("dragonsteel_lightning", DRAGONSTEEL_LIGHTNING_ARMOR_MATERIAL);
	}

	private IafItemRegistry() {
	}

	private static RegistryObject<Item> plain(String name) {
		return ITEMS.register(name, () -> new Item(new Item.Properties()));
	}

	private static Supplier<Item> byId(String namespace, String path) {
		return () -> ForgeRegistries.ITEMS.getValue(new ResourceLocation(namespace, path));
	}

	private static Ingredient repair(Supplier<? extends Item> item) {
		Item found = item.get();
		return found == null ? Ingredient.m_43929_() : Ingredient.m_43929_(found);
	}

	private static Tier tier(String name, int level, int uses, float speed, float damage, int enchant, Supplier<? extends Item> repairItem) {
		TagKey<Block> needs = TagKey.m_203882_(Registries.BLOCK, new ResourceLocation("iceandfire", "needs_" + name + "_tool"));
		return new ForgeTier(level, uses, speed, damage, enchant, needs, () -> repair(repairItem));
	}

	private static ArmorMaterial material(String name, int durability, int[] defense, int enchant, float toughness,
										  float knockback, Supplier<? extends Item> repairItem) {
		return new IafArmorMaterial(name, durability, defense, enchant, toughness, knockback, () -> repair(repairItem));
	}

	private static String suffix(ArmorItem.Type type) {
		return switch (type) {
			case HELMET -> "helmet";
			case CHESTPLATE -> "chestplate";
			case LEGGINGS -> "leggings";
			case BOOTS -> "boots";
		};
	}

	private static void armorSet(String set, ArmorMaterial material) {
		for (ArmorItem.Type type : ArmorItem.Type.values()) {
			ITEMS.register(set + "_" + suffix(type), () -> new ArmorItem(material, type, new Item.Properties()));
		}
	}

	private static void dragonsteelSet(String set, ArmorMaterial material) {
		for (ArmorItem.Type type : ArmorItem.Type.values()) {
			int renderIndex = switch (type) {
				case HELMET -> 0;
				case CHESTPLATE -> 1;
				case LEGGINGS -> 2;
				case BOOTS -> 3;
			};
			ITEMS.register(set + "_" + suffix(type), () -> new ItemDragonsteelArmor(material, renderIndex, type));
		}
	}
}
