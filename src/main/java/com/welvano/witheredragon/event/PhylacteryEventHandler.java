package com.welvano.witheredragon.event;

import com.github.alexthe666.iceandfire.entity.EntityGhost;
import com.github.alexthe666.iceandfire.misc.IafSoundRegistry;
import com.welvano.witheredragon.item.ModItems;

import net.minecraft.sounds.SoundSource;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Converts an Ice and Fire {@code EntityGhost} into a soulbound phylactery item.
 *
 * <p>Right-clicking a ghost with the empty phylactery captures that ghost.
 * The ghost entity is removed and the player receives the
 * soulbound variant of the item, which can later be used on dead dragons.
 */
@Mod.EventBusSubscriber(modid = "witheredragon")
public class PhylacteryEventHandler {
    /**
     * Captures a ghost when the player interacts with it using the right item.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST, receiveCanceled = true)
    public static void onInteractWithGhost(PlayerInteractEvent.EntityInteractSpecific event) {
        if (!(event.getTarget() instanceof EntityGhost ghost)) return;

        ItemStack stack = event.getItemStack();
        if (stack.m_41720_() != ModItems.EMPTY_PHYLACTERY.get()) return;

        // Cancelling on both sides, before the client check, stops any other handling of this
        // click. The capture itself happens only on the server.
        event.setCanceled(true);
        if (event.getLevel().f_46443_) return;

        // The ghost is discarded before anything else, so it cannot be captured twice even if the
        // item swap fails.
        ghost.m_146870_();

        // Creative-mode players keep the empty phylactery but still receive a soulbound one.
        if (!event.getEntity().m_150110_().f_35937_) {
            stack.m_41774_(1);
        }

        ItemStack soulbound = new ItemStack(ModItems.SOULBOUND_PHYLACTERY.get());
        // When the inventory is full, the soulbound item is dropped at the player instead of being
        // lost.
        if (!event.getEntity().m_150109_().m_36054_(soulbound)) {
            event.getEntity().m_36176_(soulbound, false);
        }

        event.getLevel().m_5594_(null, ghost.m_20183_(),
                IafSoundRegistry.GHOST_DIE,
                SoundSource.HOSTILE, 1.0F, 0.7F);
    }
}
