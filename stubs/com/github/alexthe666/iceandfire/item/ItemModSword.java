// Stand-in for the dragon mod's ItemModSword (host): a sword of the given tier with the usual base damage and speed.
package com.github.alexthe666.iceandfire.item;

import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Tier;

public class ItemModSword extends SwordItem {
	public ItemModSword(Tier tier) { super(tier, 3, -2.4F, new Item.Properties()); }
}
