/*
 * Bootstraps the mod when the loader constructs this @Mod class. It fetches the mod event bus and
 * attaches eleven deferred registers to it (blocks, items, block entities, entities, menus, recipe
 * serializers and types, sounds, effects, creative tabs, particles), then registers the common
 * config spec. Nothing is registered directly here: each DeferredRegister queues its entries and
 * fills them when the bus fires the registry events.
 */
package com.welvano.witheredragon;

import com.welvano.witheredragon.block.ModBlocks;
import com.welvano.witheredragon.block.entity.ModBlockEntities;
import com.welvano.witheredragon.config.WitheredDragonConfig;
import com.welvano.witheredragon.entity.ModEffects;
import com.welvano.witheredragon.entity.ModEntities;
import com.welvano.witheredragon.item.ModCreativeTabs;
import com.welvano.witheredragon.item.ModItems;
import com.welvano.witheredragon.menu.ModMenuTypes;
import com.welvano.witheredragon.recipe.ModRecipes;
import com.welvano.witheredragon.sound.ModSounds;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(IceAndFireCEWitheredDragon.MODID)
public class IceAndFireCEWitheredDragon {
    public static final String MODID = "witheredragon";

    public IceAndFireCEWitheredDragon() {
        // This is the mod-specific bus rather than the global Forge bus, because registry events
        // are posted here.
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModBlocks.BLOCKS.register(modBus);
        ModItems.ITEMS.register(modBus);
        ModBlockEntities.BLOCK_ENTITIES.register(modBus);
        ModEntities.ENTITIES.register(modBus);
        ModMenuTypes.MENUS.register(modBus);
        ModRecipes.SERIALIZERS.register(modBus);
        ModRecipes.TYPES.register(modBus);
        ModSounds.SOUNDS.register(modBus);
        ModEffects.EFFECTS.register(modBus);
        ModCreativeTabs.TABS.register(modBus);
        ModParticles.PARTICLES.register(modBus);
        // A COMMON config loads on both client and server, and its values are defined by
        // WitheredDragonConfig.SPEC.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, WitheredDragonConfig.SPEC);
    }
}
