/*
 * Protects a player wearing the withered dragonsteel chestplate, using one chest-slot check.
 * Matching attacks are cancelled; a server end-of-tick pass puts out fire, adds an endless hidden
 * wither effect when absent and enabled, and removes only that endless instance once unworn.
 */
package com.welvano.witheredragon.event;

import com.welvano.witheredragon.config.WitheredDragonConfig;
import com.welvano.witheredragon.item.ModItems;

import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Gameplay effects granted by wearing the Dragonsteel Withered Chestplate.
 *
 * <ul>
 *   <li>Cancels attacks from certain damage types.</li>
 *   <li>Extinguishes the wearer when on fire.</li>
 *   <li>Applies a hidden, infinite Wither effect while worn and removes it
 *   once the chestplate is taken off.</li>
 * </ul>
 */
@Mod.EventBusSubscriber(modid = "witheredragon")
public class WitheredChestplateHandler {

    private static boolean wearsChestplate(Player player) {
        return player.m_6844_(EquipmentSlot.CHEST)
                .m_150930_(ModItems.DRAGONSTEEL_WITHERED_CHESTPLATE.get());
    }

    @SubscribeEvent
    public static void onAttack(LivingAttackEvent event) {
        if (!(event.getEntity() instanceof Player player) || !wearsChestplate(player)) return;
        DamageSource source = event.getSource();
        if (source.m_269533_(DamageTypeTags.f_268745_)
                || source.m_276093_(DamageTypes.f_268493_)
                || source.m_276093_(DamageTypes.f_268641_)) {
            // Cancelling the attack event stops the hit before any damage is dealt.
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Only the END phase on the server runs, so each player is handled once per tick and
        // effects are never applied on the client copy.
        if (event.phase != TickEvent.Phase.END || event.player.m_9236_().f_46443_) return;

        Player player = event.player;
        MobEffectInstance witherEffect = player.m_21124_(MobEffects.f_19615_);

        if (wearsChestplate(player)) {
            if (player.m_6060_()) {
                player.m_20095_();
            }
            // Adding only when no wither instance exists leaves a finite one from another source
            // untouched.
            if (witherEffect == null && WitheredDragonConfig.CHESTPLATE_BLACK_HEARTS.get()) {
                // Duration -1 makes the effect endless, and the last two false flags hide its
                // particles and icon.
                player.m_7292_(new MobEffectInstance(
                        MobEffects.f_19615_,
                        -1, 0, false, false, false));
            }
        } else if (witherEffect != null && witherEffect.m_267577_()) {
            // Only the endless instance this handler adds is removed; a timed wither from
            // elsewhere keeps running.
            player.m_21195_(MobEffects.f_19615_);
        }
    }
}
