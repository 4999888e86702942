package com.welvano.witheredragon.event;

import com.welvano.witheredragon.entity.IWitheredDragon;
import com.welvano.witheredragon.sound.ModSounds;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.sounds.SoundSource;
import net.minecraftforge.event.entity.EntityLeaveLevelEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Handles the delayed revival animation for a withered dragon.
 *
 * <p>When a player revives a {@link IWitheredDragon}, the new entity keeps
 * IaF's {@code setModelDead(true)} flag for a short "charge" period. After the
 * delay expires, this class clears the flag and plays the revive sound.
 *
 * <p>The timer is keyed by the entity's UUID.
 */
@Mod.EventBusSubscriber(modid = "witheredragon")
public class DragonRevivalAnimationHandler {
    /**
     * Ticks after revival before the dead-model flag is cleared.
     */
    private static final int CHARGE_TICKS = 40;

    /**
     * Tracks how many ticks remain before the dead-model flag is cleared.
     */
    private static final Map<UUID, Integer> REVIVING = new HashMap<>();

    /**
     * Resets the countdown to CHARGE_TICKS even if this UUID is already counting down. The entry
     * is dropped on the server tick that clears the flag, or when the dead entity leaves the level.
     */
    public static void startRevival(IWitheredDragon dragon) {
        REVIVING.put(dragon.self().m_20148_(), CHARGE_TICKS);
    }

    @SubscribeEvent
    /**
     * Counts down the revival timer and clears the dead-model flag when ready.
     */
    public static void onLivingTick(LivingEvent.LivingTickEvent event) {
        if (!(event.getEntity() instanceof IWitheredDragon dragon)) return;
        // The countdown runs on the server side only; the client never touches REVIVING, so the
        // count is not decremented twice.
        if (dragon.self().m_9236_().f_46443_) return;

        UUID id = dragon.self().m_20148_();
        Integer ticksLeft = REVIVING.get(id);
        // Only entities that went through startRevival have an entry, so every other withered
        // dragon returns here each tick.
        if (ticksLeft == null) return;

        // The flag clears on the tick after the count reaches zero, so 40 ticks of charge become
        // 41 ticks of dead model.
        if (ticksLeft <= 0) {
            dragon.self().setModelDead(false);
            dragon.self().m_9236_().m_5594_(null, dragon.self().m_20183_(),
                    ModSounds.WITHERED_DRAGON_REVIVE.get(), SoundSource.HOSTILE, 1.0F, 1.4F);
            // Removing the entry makes the sound play once; later ticks return early at the null
            // check.
            REVIVING.remove(id);
        } else {
            REVIVING.put(id, ticksLeft - 1);
        }
    }

    @SubscribeEvent
    /**
     * Removes tracker state when the dead entity leaves the server level.
     */
    public static void onLeaveLevel(EntityLeaveLevelEvent event) {
        // Only the server's copy drops its timer, and only once it is dead: a dragon that unloads
        // mid-charge keeps it and resumes the count when it loads again under the same UUID.
        if (event.getEntity() instanceof IWitheredDragon dragon && !dragon.self().m_9236_().f_46443_
                && dragon.self().m_21223_() <= 0.0F) {
            REVIVING.remove(dragon.self().m_20148_());
        }
    }
}
