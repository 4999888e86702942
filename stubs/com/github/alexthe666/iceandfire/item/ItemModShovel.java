// Stand-in for the dragon mod's ItemModShovel (host): a shovel of the given tier with the usual base damage and speed.
package com.github.alexthe666.iceandfire.item;

import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Tier;

public class ItemModShovel extends ShovelItem {
	public ItemModShovel(Tier tier) { super(tier, 1.5F, -3, new Item.Properties()); }
}
