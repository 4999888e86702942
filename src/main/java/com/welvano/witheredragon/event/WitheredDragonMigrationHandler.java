/*
 * Remaps entities stored under the retired withered dragon id to the fire withered dragon type
 * when the registry reports that id as missing, so saved worlds still load them.
 */
package com.welvano.witheredragon.event;

import com.welvano.witheredragon.entity.ModEntities;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.MissingMappingsEvent;

@Mod.EventBusSubscriber(modid = "witheredragon", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class WitheredDragonMigrationHandler {

    private static final ResourceLocation OLD_WITHERED_DRAGON_ID =
            new ResourceLocation("witheredragon", "withered_dragon");

    /**
     * Remaps the old withered dragon entity id to the fire variant.
     */
    @SubscribeEvent
    public static void onMissingMappings(MissingMappingsEvent event) {
        // The event is posted for each registry; only entity-type mappings matter here.
        if (event.getKey() != Registries.f_256939_) return;
        for (MissingMappingsEvent.Mapping<EntityType<?>> mapping : event.getAllMappings(Registries.f_256939_)) {
            if (OLD_WITHERED_DRAGON_ID.equals(mapping.getKey())) {
                // Entities saved under the old id now load as the fire variant.
                mapping.remap(ModEntities.WITHERED_FIRE_DRAGON.get());
            }
        }
    }
}
