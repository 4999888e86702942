/*
 * Gives each mod entity type its attribute set when the mod-bus attribute creation event fires.
 * The three withered dragons reuse the base dragon attributes, and the skeletons reuse the vanilla
 * skeleton and wither-skeleton sets. The skull reuses the dragon skull set. Every type registered
 * in ModEntities except WITHER_BREATH gets an entry here.
 */
package com.welvano.witheredragon.entity;

import com.github.alexthe666.iceandfire.entity.EntityDragonBase;
import com.github.alexthe666.iceandfire.entity.EntityDragonSkull;

import net.minecraft.world.entity.monster.AbstractSkeleton;
import net.minecraft.world.entity.monster.WitherSkeleton;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "witheredragon", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModAttributes {

    @SubscribeEvent
    public static void registerAttributes(final EntityAttributeCreationEvent event) {
        // Each call to bakeAttributes builds a fresh builder, so the three dragon entries get
        // separate but identical maps.
        event.put(ModEntities.WITHERED_FIRE_DRAGON.get(),             EntityDragonBase.bakeAttributes().m_22265_());
        event.put(ModEntities.WITHERED_ICE_DRAGON.get(),              EntityDragonBase.bakeAttributes().m_22265_());
        event.put(ModEntities.WITHERED_LIGHTNING_DRAGON.get(),        EntityDragonBase.bakeAttributes().m_22265_());
        event.put(ModEntities.SUMMONED_SKELETON.get(),           AbstractSkeleton.m_32166_().m_22265_());
        event.put(ModEntities.SUMMONED_WITHER_SKELETON.get(), WitherSkeleton.m_32166_().m_22265_());
        event.put(ModEntities.WITHERED_DRAGON_SKULL.get(), EntityDragonSkull.bakeAttributes().m_22265_());
    }
}
