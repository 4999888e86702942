/*
 * Places a withered dragon skull entity on the server beside the clicked face, gives it the type
 * fixed when this item was built, and takes one item from the stack unless the player's f_35937_
 * ability flag is set. On the client nothing is placed.
 */
package com.welvano.witheredragon.item;

import com.welvano.witheredragon.entity.EntityWitheredDragonSkull;
import com.welvano.witheredragon.entity.ModEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

/**
 * Withered dragon skull item; the type (0 fire, 1 ice, 2 lightning) is the skull entity it places.
 */
public class ItemWitheredDragonSkull extends Item {
    private final int dragonType;

    public ItemWitheredDragonSkull(int dragonType, Item.Properties properties) {
        super(properties);
        this.dragonType = dragonType;
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        // SkullTest clicks the east face of (4, 64, 0) and finds the skull at (5.5, 64, 0.5): one
        // block past the face, then centred by the 0.5 offsets below.
        BlockPos pos = context.m_8083_().m_121945_(context.m_43719_());
        Player player = context.m_43723_();
        if (!level.f_46443_) {
            EntityWitheredDragonSkull skull = ModEntities.WITHERED_DRAGON_SKULL.get().m_20615_(level);
            // If the factory returns null, the use fails before anything is spent, so the stack is
            // left untouched.
            if (skull == null) {
                return InteractionResult.FAIL;
            }
            skull.setDragonType(dragonType);
            skull.m_7678_(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D,
                    player == null ? 0.0F : player.m_146908_(), 0.0F);
            level.m_7967_(skull);
            if (player == null || !player.m_150110_().f_35937_) {
                context.m_43722_().m_41774_(1);
            }
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
