package com.welvano.witheredragon.event;

import com.welvano.witheredragon.advancement.WitheredDragonAdvancements;
import com.welvano.witheredragon.entity.IWitheredDragon;
import com.welvano.witheredragon.item.ModItems;
import com.welvano.witheredragon.sound.ModSounds;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Applies a "withered skin" to a withered dragon.
 *
 * <p>Using the Wither Skin Ritual Charm on a withered dragon that does not
 * have the wither skin yet applies it once and consumes the charm.
 *
 * <p>Requires the dragon to have at least 500 max health.
 */
@Mod.EventBusSubscriber(modid = "witheredragon")
public class WitherSkinEventHandler {
    /**
     * Gives a withered dragon its wither skin when the player
     * right-clicks it with the Wither Skin Ritual Charm.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST, receiveCanceled = true)
    public static void onInteractWithWitheredDragon(PlayerInteractEvent.EntityInteractSpecific event) {
        if (!(event.getTarget() instanceof IWitheredDragon dragon)) return;

        ItemStack stack = event.getItemStack();
        if (stack.m_41720_() != ModItems.WITHER_SKIN_CHARM.get()) return;
        // A dragon that already has its skin lets the click pass through uncancelled, so normal
        // interaction still works.
        if (dragon.hasWitherSkin()) return;

        // The cancel happens before the client check, so both sides swallow the click.
        event.setCanceled(true);
        if (event.getLevel().f_46443_) return;

        // The threshold is compared against max health, not current health. A weakened dragon with
        // 500 max health still qualifies.
        if (dragon.self().m_21233_() < IWitheredDragon.MIN_HEALTH_TO_APPLY_WITHER_SKIN) {
            event.getEntity().m_5661_(
                    Component.m_237115_("message.witheredragon.wither_skin_charm.too_weak"),
                    true);
            // A dragon that is too weak leaves the charm unused; only the action-bar message is
            // shown.
            return;
        }

        // The charm is consumed and the advancement granted only after the skin has been applied.
        dragon.setWitherSkin(true);
        if (event.getEntity() instanceof ServerPlayer serverPlayer) {
            WitheredDragonAdvancements.grant(serverPlayer, WitheredDragonAdvancements.NOW_A_USED_RITUAL);
        }

        if (!event.getEntity().m_150110_().f_35937_) {
            stack.m_41774_(1);
        }

        event.getLevel().m_5594_(null, dragon.self().m_20183_(),
                ModSounds.WITHERED_DRAGON_WITHER_SKIN.get(),
                SoundSource.HOSTILE, 1.0F, 1.0F);

        if (event.getLevel() instanceof ServerLevel serverLevel) {
            AABB box = dragon.self().m_20191_();
            // 40 particles spread across 40% of the bounding box on each axis, centred at half the
            // entity's height.
            serverLevel.m_8767_(ParticleTypes.f_123755_,
                    dragon.self().m_20185_(),
                    dragon.self().m_20186_() + dragon.self().m_20206_() * 0.5,
                    dragon.self().m_20189_(),
                    40, box.m_82362_() * 0.4, box.m_82376_() * 0.4, box.m_82385_() * 0.4, 0.02);
        }
    }
}
