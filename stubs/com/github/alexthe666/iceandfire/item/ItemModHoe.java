// Stand-in for the dragon mod's ItemModHoe (host): a hoe of the given tier with the usual base damage and speed.
package com.github.alexthe666.iceandfire.item;

import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Tier;

public class ItemModHoe extends HoeItem {
	public ItemModHoe(Tier tier) { super(tier, 0, -3, new Item.Properties()); }
}
