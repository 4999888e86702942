package com.welvano.witheredragon.event;

import com.welvano.witheredragon.entity.IWitheredDragon;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Tracks which player opened the inventory of a {@link IWitheredDragon}.
 *
 * <p>On the server, a player who sneak-right-clicks a withered dragon with an
 * empty main hand is recorded as the dragon's
 * {@code lastInventoryOpenerUUID}.
 */
@Mod.EventBusSubscriber(modid = "witheredragon")
public class WitheredDragonInventoryTracker {

    @SubscribeEvent
    public static void onInteract(PlayerInteractEvent.EntityInteract event) {
        if (!(event.getTarget() instanceof IWitheredDragon dragon)) return;
        // The UUID is stored only in the server-side state.
        if (event.getLevel().f_46443_) return;

        ItemStack held = event.getEntity().m_21205_();
        // This records the UUID for any sneak-click with an empty main hand, whether or not an
        // inventory actually opens.
        if (held.m_41619_() && event.getEntity().m_6144_()) {
            dragon.mutableState().lastInventoryOpenerUUID = event.getEntity().m_20148_();
        }
    }
}
