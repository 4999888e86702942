// Stand-in for Minecraft's RecipeType (host): a marker identifying a kind of recipe.
package net.minecraft.world.item.crafting;

public interface RecipeType<T extends Recipe<?>> {
}
