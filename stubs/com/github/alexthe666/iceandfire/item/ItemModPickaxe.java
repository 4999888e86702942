// Stand-in for the dragon mod's ItemModPickaxe (host): a pickaxe of the given tier with the usual base damage and speed.
package com.github.alexthe666.iceandfire.item;

import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Tier;

public class ItemModPickaxe extends PickaxeItem {
	public ItemModPickaxe(Tier tier) { super(tier, 1, -2.8F, new Item.Properties()); }
}
