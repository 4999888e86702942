/*
 * Registers the dragonforging recipe serializer and recipe type under the witheredragon namespace.
 * Both registers must be attached to the mod bus for either entry to exist.
 */
package com.welvano.witheredragon.recipe;

import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModRecipes {

    public static final DeferredRegister<RecipeSerializer<?>> SERIALIZERS =
            DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, "witheredragon");

    public static final DeferredRegister<RecipeType<?>> TYPES =
            DeferredRegister.create(ForgeRegistries.RECIPE_TYPES, "witheredragon");

    /**
     * The serializer's registry name, witheredragon:dragonforging, is the value a recipe JSON's
     * "type" field must carry to be read by DragonforgingRecipeSerializer.
     */
    public static final RegistryObject<RecipeSerializer<DragonforgingRecipe>> DRAGONFORGING_SERIALIZER =
            SERIALIZERS.register("dragonforging", DragonforgingRecipeSerializer::new);

    /**
     * The type uses the same name as the serializer, and toString returns that full id. The
     * anonymous RecipeType adds nothing else, so the type serves only to tell dragonforging
     * recipes apart from other recipes.
     */
    public static final RegistryObject<RecipeType<DragonforgingRecipe>> DRAGONFORGING_TYPE =
            TYPES.register("dragonforging", () -> new RecipeType<>() {
                @Override
                public String toString() {
                    return "witheredragon:dragonforging";
                }
            });

}
