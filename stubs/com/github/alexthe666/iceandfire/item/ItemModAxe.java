// Stand-in for the dragon mod's ItemModAxe (host): an axe of the given tier with the usual base damage and speed.
package com.github.alexthe666.iceandfire.item;

import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Tier;

public class ItemModAxe extends AxeItem {
	public ItemModAxe(Tier tier) { super(tier, 5, -3, new Item.Properties()); }
}
