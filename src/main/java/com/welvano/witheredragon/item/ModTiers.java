/*
 * Defines the single custom tool tier shared by every dragonsteel withered tool in ModItems. The
 * tier is registered with Forge's tier sorting so that it ranks after netherite. It reuses the Ice
 * and Fire dragonsteel tag.
 */
package com.welvano.witheredragon.item;

import com.github.alexthe666.iceandfire.item.DragonSteelTier;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.common.ForgeTier;
import net.minecraftforge.common.TierSortingRegistry;

public class ModTiers {

    /**
     * The tier is sorted after Tiers.NETHERITE, and the empty last list means no tier is placed
     * after it. The repair ingredient is a supplier, so ModItems.DRAGONSTEEL_WITHERED_INGOT is
     * looked up only when the ingredient is first needed. Because ModItems also reads this field,
     * an eager lookup would tie the two classes' static setup together.
     */
    public static final Tier DRAGONSTEEL_TIER_WITHERED = TierSortingRegistry.registerTier(
            new ForgeTier(
                    4,                              // level
                    8000,                           // durability
                    10.0F,                          // speed
                    21.0F,                          // damage
                    10,                             // enchantability
                    DragonSteelTier.DRAGONSTEEL_TIER_TAG,  // tag
                    () -> Ingredient.m_43929_(ModItems.DRAGONSTEEL_WITHERED_INGOT.get())  // repair
            ),
            new ResourceLocation("witheredragon", "dragonsteel_tier_withered"),
            List.of(Tiers.NETHERITE),  // after
            List.of()
    );

}
