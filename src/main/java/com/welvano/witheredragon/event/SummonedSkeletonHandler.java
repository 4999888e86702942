package com.welvano.witheredragon.event;

import com.welvano.witheredragon.entity.ISummonedMinion;
import com.welvano.witheredragon.entity.ModEffects;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Prevents purely summoned minions from dropping loot or lingering forever.
 *
 * <p>Any entity implementing {@link ISummonedMinion} has its drops cancelled so
 * it doesn't spawn items when killed. Once it no longer has the
 * {@code RETURNING_TO_ETERNITY} status effect, it is dealt overwhelming
 * damage every tick until it "returns to eternity."
 */
@Mod.EventBusSubscriber(modid = "witheredragon")
public class SummonedSkeletonHandler {
    /**
     * The value is far above any health pool, so a single hit kills in normal cases.
     */
    private static final float RETURN_DAMAGE = 1_000_000_000.0f;

    @SubscribeEvent
    public static void onLivingTick(LivingEvent.LivingTickEvent event) {
        if (!(event.getEntity() instanceof ISummonedMinion)) return;

        LivingEntity skeleton = event.getEntity();
        if (skeleton.m_9236_().f_46443_) return;

        // Minions die on the first server tick after the effect ends or is removed, including a
        // minion spawned without the effect.
        if (!skeleton.m_21023_(ModEffects.RETURNING_TO_ETERNITY.get())) {
            // This uses the level's generic damage source, so no entity gets credit for the kill.
            skeleton.m_6469_(skeleton.m_9236_().m_269111_().m_269341_(), RETURN_DAMAGE);
        }
    }

    @SubscribeEvent
    public static void onLivingDrops(LivingDropsEvent event) {
        if (event.getEntity() instanceof ISummonedMinion) {
            // Cancelling the drops event removes every item drop from summoned minions.
            event.setCanceled(true);
        }
    }
}
