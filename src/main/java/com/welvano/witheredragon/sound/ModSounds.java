/*
 * Registers the witheredragon sound events for the withered dragon entity and the dragonforge
 * block. Every field goes through the private register helper, which relies on SOUNDS being
 * declared above it.
 */
package com.welvano.witheredragon.sound;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {

    public static final DeferredRegister<SoundEvent> SOUNDS =
            DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "witheredragon");

    public static final RegistryObject<SoundEvent> WITHERED_DRAGON_AMBIENT =
            register("entity.withered_dragon.ambient");

    public static final RegistryObject<SoundEvent> WITHERED_DRAGON_WITHER_SKIN =
            register("entity.withered_dragon.wither_skin");

    public static final RegistryObject<SoundEvent> WITHERED_DRAGON_REVIVE =
            register("entity.withered_dragon.revive");

    public static final RegistryObject<SoundEvent> DRAGONFORGE_ACTIVATE =
            register("block.dragonforge.activate");

    /**
     * The given name is used both as the registry key and as the path of the sound's
     * ResourceLocation. For example, "block.dragonforge.activate" becomes
     * witheredragon:block.dragonforge.activate. The fields call this during static initialisation,
     * so SOUNDS must stay declared before them, or this would call register on null.
     */
    private static RegistryObject<SoundEvent> register(String name) {
        return SOUNDS.register(name, () -> SoundEvent.m_262824_(new ResourceLocation("witheredragon", name)));
    }

}
