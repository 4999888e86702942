package com.welvano.witheredragon.event;

import com.welvano.witheredragon.advancement.WitheredDragonAdvancements;
import com.welvano.witheredragon.entity.IWitheredDragon;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Grants advancements based on how a withered dragon was defeated.
 *
 * <p>Killing a withered dragon that had its wither skin applied awards the
 * "fateslayer" advancement. Killing one without the wither skin
 * awards "dragonslayer_already_dead".
 */
@Mod.EventBusSubscriber(modid = "witheredragon")
public class WitheredDragonDeathHandler {
    /**
     * Awards kill advancements only when a player gets the kill credit
     * for a withered dragon.
     */
    @SubscribeEvent
    public static void onWitheredDragonDeath(LivingDeathEvent event) {
        if (!(event.getEntity() instanceof IWitheredDragon dragon)) return;

        // This is the last-hurt-by mob, so kill credit can go to a player whose hit was not the
        // killing blow.
        LivingEntity attacker = dragon.self().m_21232_();
        // Kills credited to mobs, or to no one, grant nothing.
        if (!(attacker instanceof ServerPlayer player)) return;

        // The skin is read at death, so the advancement granted depends on the dragon's state at
        // that moment.
        if (dragon.hasWitherSkin()) {
            WitheredDragonAdvancements.grant(player, WitheredDragonAdvancements.FATESLAYER);
        } else {
            WitheredDragonAdvancements.grant(player, WitheredDragonAdvancements.DRAGONSLAYER_ALREADY_DEAD);
        }
    }
}
