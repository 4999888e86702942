/*
 * Registers every item of the witheredragon namespace through one deferred register: plain items,
 * phylacteries, dragonsteel withered tools and armor, block items and three dragon skulls. Each
 * field pairs a registry name with a supplier that only builds the item when ITEMS is registered.
 * The five tools share the tier in ModTiers, whose repair ingredient points back to the ingot
 * here. The block items read blocks from ModBlocks, so those blocks must be registered before
 * items.
 */
package com.welvano.witheredragon.item;

import com.welvano.witheredragon.block.ModBlocks;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {

    /**
     * ITEMS must stay declared above the fields that use it: static fields initialise top to
     * bottom, so any field moved above it would call register on null. Until ITEMS is attached to
     * the mod event bus and registration runs, every RegistryObject here is empty and its get()
     * fails. A duplicate registry name is rejected when it is registered.
     */
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "witheredragon");

    // === Items básicos ===
    public static final RegistryObject<Item> WITHER_SKIN_CHARM = ITEMS.register("wither_skin_charm",
            () -> new ItemWitherSkinCharm(new Item.Properties().m_41487_(16)));

    /**
     * A plain Item with default properties and no behaviour of its own, unlike the charm above,
     * which gets a custom class and m_41487_(16).
     */
    public static final RegistryObject<Item> INFUSED_COCKATRICE_EYE = ITEMS.register("infused_cockatrice_eye",
            () -> new Item(new Item.Properties()));

    // === Phylacteries ===
    public static final RegistryObject<Item> EMPTY_PHYLACTERY = ITEMS.register("empty_phylactery",
            () -> new ItemPhylacteryEmpty(new Item.Properties().m_41487_(1)));

    /**
     * Both phylacteries pass 1 to m_41487_, while the charm passes 16. Only the item class differs
     * between the empty and the soulbound one.
     */
    public static final RegistryObject<Item> SOULBOUND_PHYLACTERY = ITEMS.register("soulbound_phylactery",
            () -> new ItemSoulboundPhylactery(new Item.Properties().m_41487_(1)));

    // === Ferramentas de DragonsteelWithered ===
    public static final RegistryObject<Item> DRAGONSTEEL_WITHERED_INGOT = ITEMS.register("dragonsteel_withered_ingot",
            () -> new Item(new Item.Properties()));

    /**
     * All five tools get the same ModTiers.DRAGONSTEEL_TIER_WITHERED, so a change to its level,
     * durability, speed or damage affects every one of them. Each tool is built only from that
     * tier and gets no Item.Properties here.
     */
    public static final RegistryObject<Item> DRAGONSTEEL_WITHERED_SWORD = ITEMS.register("dragonsteel_withered_sword",
            () -> new ItemDragonsteelWitheredSword(ModTiers.DRAGONSTEEL_TIER_WITHERED));

    public static final RegistryObject<Item> DRAGONSTEEL_WITHERED_PICKAXE = ITEMS.register("dragonsteel_withered_pickaxe",
            () -> new ItemDragonsteelWitheredPickaxe(ModTiers.DRAGONSTEEL_TIER_WITHERED));

    public static final RegistryObject<Item> DRAGONSTEEL_WITHERED_AXE = ITEMS.register("dragonsteel_withered_axe",
            () -> new ItemDragonsteelWitheredAxe(ModTiers.DRAGONSTEEL_TIER_WITHERED));

    public static final RegistryObject<Item> DRAGONSTEEL_WITHERED_SHOVEL = ITEMS.register("dragonsteel_withered_shovel",
            () -> new ItemDragonsteelWitheredShovel(ModTiers.DRAGONSTEEL_TIER_WITHERED));

    public static final RegistryObject<Item> DRAGONSTEEL_WITHERED_HOE = ITEMS.register("dragonsteel_withered_hoe",
            () -> new ItemDragonsteelWitheredHoe(ModTiers.DRAGONSTEEL_TIER_WITHERED));

    // === Blocos ===
    public static final RegistryObject<Item> WITHERED_BONE_BLOCK = ITEMS.register("withered_bone_block",
            () -> new BlockItem(ModBlocks.WITHERED_BONE_BLOCK.get(), new Item.Properties()));

    /**
     * Each BlockItem calls ModBlocks.<block>.get() inside its supplier and not when this class
     * loads. Forge registers blocks before items, so the block exists by the time the supplier
     * runs.
     */
    public static final RegistryObject<Item> DRAGONFORGE_WITHERED_BRICK = ITEMS.register("dragonforge_withered_brick",
            () -> new BlockItem(ModBlocks.DRAGONFORGE_WITHERED_BRICK.get(), new Item.Properties()));

    public static final RegistryObject<Item> DRAGONFORGE_WITHERED_INPUT = ITEMS.register("dragonforge_withered_input",
            () -> new BlockItem(ModBlocks.DRAGONFORGE_WITHERED_INPUT.get(), new Item.Properties()));

    // === Armaduras de DragonsteelWithered ===
    public static final RegistryObject<Item> DRAGONSTEEL_WITHERED_HELMET =
            ITEMS.register("dragonsteel_withered_helmet", () -> new ItemDragonsteelWitheredArmor(ArmorItem.Type.HELMET));

    /**
     * The four armor pieces share ItemDragonsteelWitheredArmor and differ only in the
     * ArmorItem.Type passed in, so anything common to the set lives in that class.
     */
    public static final RegistryObject<Item> DRAGONSTEEL_WITHERED_CHESTPLATE =
            ITEMS.register("dragonsteel_withered_chestplate", () -> new ItemDragonsteelWitheredArmor(ArmorItem.Type.CHESTPLATE));

    public static final RegistryObject<Item> DRAGONSTEEL_WITHERED_LEGGINGS =
            ITEMS.register("dragonsteel_withered_leggings", () -> new ItemDragonsteelWitheredArmor(ArmorItem.Type.LEGGINGS));

    public static final RegistryObject<Item> DRAGONSTEEL_WITHERED_BOOTS =
            ITEMS.register("dragonsteel_withered_boots", () -> new ItemDragonsteelWitheredArmor(ArmorItem.Type.BOOTS));

    // === Skulls ===
    public static final RegistryObject<Item> WITHERED_FIRE_DRAGON_SKULL = ITEMS.register("withered_fire_dragon_skull",
            () -> new ItemWitheredDragonSkull(0, new Item.Properties()));

    /**
     * All three skulls share ItemWitheredDragonSkull and differ only in the integer passed first:
     * 0, 1 and 2 for the fire, ice and lightning skulls. Each skull uses a different value.
     */
    public static final RegistryObject<Item> WITHERED_ICE_DRAGON_SKULL = ITEMS.register("withered_ice_dragon_skull",
            () -> new ItemWitheredDragonSkull(1, new Item.Properties()));

    public static final RegistryObject<Item> WITHERED_LIGHTNING_DRAGON_SKULL = ITEMS.register("withered_lightning_dragon_skull",
            () -> new ItemWitheredDragonSkull(2, new Item.Properties()));

}
