/*
 * Defers registration of one harmful mob effect, returning_to_eternity, with colour 0x2F004F. The
 * effect is an empty anonymous subclass, so it adds no overrides of its own.
 */
package com.welvano.witheredragon.entity;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEffects {

    public static final DeferredRegister<MobEffect> EFFECTS =
            DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "witheredragon");

    public static final RegistryObject<MobEffect> RETURNING_TO_ETERNITY =
            ModEffects.EFFECTS.register("returning_to_eternity",
                    () -> new MobEffect(MobEffectCategory.HARMFUL, 0x2F004F) {});
}
