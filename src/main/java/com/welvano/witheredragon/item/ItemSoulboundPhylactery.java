package com.welvano.witheredragon.item;

import net.minecraft.world.item.Item;

/**
 * A phylactery holding a ghost; RevivalEventHandler spends it to revive a dead dragon.
 */
public class ItemSoulboundPhylactery extends Item {
    public ItemSoulboundPhylactery(Item.Properties properties) {
        super(properties);
    }
}
