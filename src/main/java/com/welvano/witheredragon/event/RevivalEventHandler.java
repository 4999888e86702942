package com.welvano.witheredragon.event;

import com.github.alexthe666.iceandfire.entity.EntityDragonBase;
import com.github.alexthe666.iceandfire.entity.EntityIceDragon;
import com.github.alexthe666.iceandfire.entity.EntityLightningDragon;
import com.welvano.witheredragon.advancement.WitheredDragonAdvancements;
import com.welvano.witheredragon.config.WitheredDragonConfig;
import com.welvano.witheredragon.entity.IWitheredDragon;
import com.welvano.witheredragon.entity.ModEntities;
import com.welvano.witheredragon.item.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Revives a dead IaF dragon as its withered counterpart.
 *
 * <p>Right-clicking a dead, skeletal dragon with a soulbound phylactery
 * converts it into the equivalent withered dragon type (fire, ice, or lightning).
 * The original skeleton entity is despawned and a new withered entity is spawned
 * at the same position with inherited variant, age, wither skin and death stage,
 * at full health and tamed by the reviving player.
 *
 * <p>The new entity starts with {@code setModelDead(true)} and is
 * passed to {@link DragonRevivalAnimationHandler} for a short charge-up
 * animation before the flag is cleared and the revive sound plays.
 */
@Mod.EventBusSubscriber(modid = "witheredragon")
public class RevivalEventHandler {
    /**
     * Converts a right-clicked dead dragon into the correctly attuned withered
     * dragon variant, spawns the new entity, and kicks off the revival
     * animation timer.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST, receiveCanceled = true)
    public static void onInteractWithDeadDragon(PlayerInteractEvent.EntityInteractSpecific event) {
        if (!(event.getTarget() instanceof EntityDragonBase dragon)) return;
        // Only dead dragons already in their skeletal stage qualify; a freshly killed body is
        // ignored.
        if (!dragon.isModelDead() || !dragon.isSkeletal()) return;
        if (!WitheredDragonConfig.ENABLE_WITHERED_DRAGON_REVIVAL.get()) return;

        ItemStack stack = event.getItemStack();
        if (stack.m_41720_() != ModItems.SOULBOUND_PHYLACTERY.get()) return;

        // The event is cancelled on both sides so the client does not also run the default
        // interaction. All world changes follow the client check.
        event.setCanceled(true);
        if (event.getLevel().f_46443_) return;

        // Every property is read before the old entity is discarded, so nothing depends on the
        // removed entity's state afterwards.
        double x = dragon.m_20185_();
        double y = dragon.m_20186_();
        double z = dragon.m_20189_();
        float yaw = dragon.m_146908_();
        float pitch = dragon.m_146909_();
        int variant = dragon.getVariant();
        int age = dragon.getAgeInDays();
        // The wither skin carries over only when the dead dragon was itself a withered one. Base
        // dragons always come back without it.
        boolean withered = dragon instanceof IWitheredDragon iw && iw.hasWitherSkin();
        float witherProgress = withered ? ((IWitheredDragon) dragon).getWitherSkinProgress(1.0F) : 0.0F;

        EntityType<? extends EntityDragonBase> newType = resolveWitheredType(dragon);

        dragon.m_146870_();

        // If the created entity is not an IWitheredDragon, nothing spawns, yet the phylactery is
        // still used up and the sounds still play.
        EntityDragonBase newDragon = newType.m_20615_(event.getLevel());
        if (newDragon instanceof IWitheredDragon iw) {
            newDragon.m_7678_(x, y, z, yaw, pitch);
            newDragon.setVariant(variant);
            newDragon.setAgeInDays(age);
            // Aging is switched off so the revived dragon stays at the age it inherited.
            newDragon.setAgingDisabled(true);
            newDragon.m_21153_(newDragon.m_21233_());
            newDragon.m_21828_(event.getEntity());
            if (withered) {
                iw.setWitherSkin(true, witherProgress);
            }
            // This reads the death stage from the discarded dragon; the value was captured on that
            // entity before removal.
            newDragon.setDeathStage(dragon.getDeathStage());

            // The dead-model flag is set before the spawn so the first synced state shows the
            // corpse pose. DragonRevivalAnimationHandler clears it after the charge.
            newDragon.setModelDead(true);
            event.getLevel().m_7967_(newDragon);
            DragonRevivalAnimationHandler.startRevival(iw);

            if (event.getEntity() instanceof ServerPlayer serverPlayer) {
                WitheredDragonAdvancements.grant(serverPlayer, WitheredDragonAdvancements.WALK_ONCE_MORE);
            }
        }

        if (!event.getEntity().m_150110_().f_35937_) {
            stack.m_41774_(1);
        }

        BlockPos pos = BlockPos.m_274561_(x, y, z);
        event.getLevel().m_5594_(null, pos,
                SoundEvents.f_11983_,
                SoundSource.PLAYERS, 1.0F, 1.0F);
        event.getLevel().m_5594_(null, pos,
                SoundEvents.f_12563_,
                SoundSource.HOSTILE, 1.0F, 1.0F);
    }

    /**
     * Determines the matching withered-dragon entity type for the given
     * dragon element. Falls back to instanceof checks for dragons that do
     * not implement {@link IWitheredDragon} (e.g. dead base
     * {@link EntityDragonBase} instances).
     *
     * @param dragon the dragon being revived
     * @return the withered {@link EntityType} to spawn
     */
    private static EntityType<? extends EntityDragonBase> resolveWitheredType(EntityDragonBase dragon) {
        if (dragon instanceof IWitheredDragon iw) {
            // Origin type 1 maps to ice and 2 to lightning; any other value falls back to fire.
            return switch (iw.getOriginType()) {
                case IWitheredDragon.ORIGIN_ICE -> ModEntities.WITHERED_ICE_DRAGON.get();
                case IWitheredDragon.ORIGIN_LIGHTNING -> ModEntities.WITHERED_LIGHTNING_DRAGON.get();
                default -> ModEntities.WITHERED_FIRE_DRAGON.get();
            };
        } else if (dragon instanceof EntityIceDragon) {
            return ModEntities.WITHERED_ICE_DRAGON.get();
        } else if (dragon instanceof EntityLightningDragon) {
            return ModEntities.WITHERED_LIGHTNING_DRAGON.get();
        }
        return ModEntities.WITHERED_FIRE_DRAGON.get();
    }
}
