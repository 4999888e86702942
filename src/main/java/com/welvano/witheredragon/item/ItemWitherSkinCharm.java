package com.welvano.witheredragon.item;

import net.minecraft.world.item.Item;

/**
 * The Wither Skin Ritual Charm; WitherSkinEventHandler gives a withered dragon its skin when a player uses it on one.
 */
public class ItemWitherSkinCharm extends Item {
    public ItemWitherSkinCharm(Item.Properties properties) {
        super(properties);
    }
}
