/*
 * Holds one forging recipe: an ingredient tested against container slot 0, a result stack and a
 * processing time, and ties itself to the mod's type and serializer from ModRecipes. Matching
 * reads slot 0 alone, so other slots, such as the output, never affect it.
 */
package com.welvano.witheredragon.recipe;

import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;

/**
 * One input item turned into a result by the Dragonforge; the input is read from slot 0.
 */
public class DragonforgingRecipe implements Recipe<Container> {

    private final ResourceLocation id;
    private final Ingredient input;
    private final ItemStack result;
    /**
     * Only stored and returned by getProcessingTime; this class puts no range on it.
     */
    private final int processingTime;

    public DragonforgingRecipe(ResourceLocation id, Ingredient input, ItemStack result, int processingTime) {
        this.id = id;
        this.input = input;
        this.result = result;
        this.processingTime = processingTime;
    }

    public Ingredient getInput() {
        return input;
    }

    public int getProcessingTime() {
        return processingTime;
    }

    @Override
    public boolean m_5818_(Container container, Level level) {
        // Only the input slot decides a match.
        return input.test(container.m_8020_(0));
    }

    @Override
    public ItemStack m_5874_(Container container, RegistryAccess registryAccess) {
        // Hands out a copy, so changing or using up the crafted stack leaves the recipe's own
        // result, which m_8043_ returns directly, untouched.
        return result.m_41777_();
    }

    @Override
    public boolean m_8004_(int width, int height) {
        // Accepts every width and height.
        return true;
    }

    @Override
    public ItemStack m_8043_(RegistryAccess registryAccess) {
        return result;
    }

    @Override
    public ResourceLocation m_6423_() {
        return id;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return ModRecipes.DRAGONFORGING_SERIALIZER.get();
    }

    @Override
    public RecipeType<?> m_6671_() {
        return ModRecipes.DRAGONFORGING_TYPE.get();
    }
}
