/*
 * Makes a withered dragon skull entity that picks its skull item from its dragon type number.
 */
package com.welvano.witheredragon.entity;

import com.github.alexthe666.iceandfire.entity.EntityDragonSkull;
import com.welvano.witheredragon.item.ModItems;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

public class EntityWitheredDragonSkull extends EntityDragonSkull
{
    public EntityWitheredDragonSkull(EntityType<? extends EntityDragonSkull> type, Level level)
    {
        super((EntityType) type, level);
    }

    @Override
    public Item getDragonSkullItem()
    {
        // Type 1 yields the ice skull and type 2 the lightning skull. Type 0, and any other value,
        // falls through to the fire skull.
        return switch (this.getDragonType())
        {
            case 1  -> ModItems.WITHERED_ICE_DRAGON_SKULL.get();
            case 2  -> ModItems.WITHERED_LIGHTNING_DRAGON_SKULL.get();
            default -> ModItems.WITHERED_FIRE_DRAGON_SKULL.get();
        };
    }
}
