package com.welvano.witheredragon.item;

import net.minecraft.world.item.Item;

/**
 * An empty phylactery; PhylacteryEventHandler captures a ghost into it.
 */
public class ItemPhylacteryEmpty extends Item {
    public ItemPhylacteryEmpty(Item.Properties properties) {
        super(properties);
    }
}
