/*
 * Declares the mod's particle types in a deferred register that the main mod constructor attaches
 * to the mod event bus.
 */
package com.welvano.witheredragon;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModParticles {
    public static final DeferredRegister<ParticleType<?>> PARTICLES =
            DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, IceAndFireCEWitheredDragon.MODID);

    /**
     * The false argument keeps this particle under the client's particle limiting, and the
     * RegistryObject resolves only after registration has run.
     */
    public static final RegistryObject<SimpleParticleType> WITHER_FLAME =
            PARTICLES.register("wither_flame", () -> new SimpleParticleType(false));
}
