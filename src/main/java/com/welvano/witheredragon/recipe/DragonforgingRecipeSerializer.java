/*
 * Turns dragonforging recipes to and from data. A recipe is read from JSON when recipes load and
 * is also written to and read from a network buffer. Each recipe carries one ingredient, one
 * result stack and a processing time.
 */
package com.welvano.witheredragon.recipe;

import com.google.gson.JsonObject;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.ShapedRecipe;

public class DragonforgingRecipeSerializer implements RecipeSerializer<DragonforgingRecipe> {

    /**
     * Used only when a recipe's JSON has no processing_time entry.
     */
    private static final int DEFAULT_PROCESSING_TIME = 1200; // 60 segundos

    @Override
    public DragonforgingRecipe m_6729_(ResourceLocation id, JsonObject json) {
        // The "ingredient" and "result" entries must both be JSON objects. The result object gives
        // the item and an optional count that falls back to 1. For example, {"item": X} with no
        // count yields a stack of one X.
        Ingredient input = Ingredient.m_43917_(GsonHelper.m_13930_(json, "ingredient"));

        JsonObject resultObject = GsonHelper.m_13930_(json, "result");
        Item resultItem = ShapedRecipe.m_151278_(resultObject);
        int resultCount = GsonHelper.m_13824_(resultObject, "count", 1);
        ItemStack result = new ItemStack(resultItem, resultCount);

        int processingTime = GsonHelper.m_13824_(json, "processing_time", DEFAULT_PROCESSING_TIME);

        return new DragonforgingRecipe(id, input, result, processingTime);
    }

    @Override
    public DragonforgingRecipe m_8005_(ResourceLocation id, FriendlyByteBuf buf) {
        // The fields are read in exactly the order the method below writes them: ingredient,
        // result stack, then processing time. If either side is reordered, every synced recipe is
        // misread.
        Ingredient input = Ingredient.m_43940_(buf);
        ItemStack result = buf.m_130267_();
        int processingTime = buf.m_130242_();
        return new DragonforgingRecipe(id, input, result, processingTime);
    }

    @Override
    public void m_6178_(FriendlyByteBuf buf, DragonforgingRecipe recipe) {
        recipe.getInput().m_43923_(buf);
        buf.m_130055_(recipe.m_8043_(null));
        buf.m_130130_(recipe.getProcessingTime());
    }
}
