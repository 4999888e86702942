// Stand-in for Minecraft's Items (host): the vanilla items the mod and the stand-in use, by name.
package net.minecraft.world.item;

import java.util.LinkedHashMap;
import java.util.Map;

public class Items {
	private static final Map<String, Item> ALL = new LinkedHashMap<>();
	public static final Item f_41852_ = register("air", new Item(new Item.Properties()));
	public static final Item STICK = register("stick", new Item(new Item.Properties()));
	public static final Item BONE = register("bone", new Item(new Item.Properties()));
	public static final Item LEATHER = register("leather", new Item(new Item.Properties()));
	public static final Item IRON_INGOT = register("iron_ingot", new Item(new Item.Properties()));
	public static final Item GOLD_INGOT = register("gold_ingot", new Item(new Item.Properties()));
	public static final Item DIAMOND = register("diamond", new Item(new Item.Properties()));
	public static final Item NETHERITE_INGOT = register("netherite_ingot", new Item(new Item.Properties()));
	public static final Item BOW = register("bow", new Item(new Item.Properties().m_41503_(384)));
	public static final Item STONE_SWORD = register("stone_sword", new SwordItem(Tiers.STONE, 3, -2.4F, new Item.Properties()));

	private static Item register(String name, Item item) {
		ALL.put(name, item);
		return item;
	}

	// All vanilla items here, by path under the "minecraft" namespace, in declaration order.
	public static Map<String, Item> all() { return ALL; }
}
