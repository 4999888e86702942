// Stand-in for Minecraft's RecipeManager (host): loaded recipes by type and id; lookup of the first match.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.Container;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class RecipeManager {
	private final Map<RecipeType<?>, Map<ResourceLocation, Recipe<?>>> recipes = new LinkedHashMap<>();
	private final Map<ResourceLocation, Recipe<?>> byName = new LinkedHashMap<>();

	public RecipeManager() {
	}

	/** Stand-in: adds (or replaces by id) one loaded recipe. */
	public void add(Recipe<?> recipe) {
		Recipe<?> old = byName.put(recipe.m_6423_(), recipe);
		if (old != null) recipes.get(old.m_6671_()).remove(old.m_6423_());
		recipes.computeIfAbsent(recipe.m_6671_(), t -> new LinkedHashMap<>()).put(recipe.m_6423_(), recipe);
	}

	/** Stand-in: parses a recipe JSON through the serializer named by its "type" and adds it. */
	public Recipe<?> load(ResourceLocation id, JsonObject json) {
		Recipe<?> recipe = m_44045_(id, json);
		add(recipe);
		return recipe;
	}

	public static Recipe<?> m_44045_(ResourceLocation id, JsonObject json) {
		String type = GsonHelper.m_13906_(json, "type");
		RecipeSerializer<?> serializer = ForgeRegistries.RECIPE_SERIALIZERS.getValue(new ResourceLocation(type));
		if (serializer == null) throw new JsonSyntaxException("Invalid or unsupported recipe type '" + type + "'");
		return serializer.m_6729_(id, json);
	}

	@SuppressWarnings("unchecked")
	public <C extends Container, T extends Recipe<C>> Optional<T> m_44015_(RecipeType<T> type, C container, Level level) {
		for (Recipe<?> recipe : recipes.getOrDefault(type, Map.of()).values()) {
			T typed = (T) recipe;
			if (typed.m_5818_(container, level)) return Optional.of(typed);
		}
		return Optional.empty();
	}

	@SuppressWarnings("unchecked")
	public <C extends Container, T extends Recipe<C>> List<T> m_44013_(RecipeType<T> type) {
		List<T> out = new ArrayList<>();
		for (Recipe<?> recipe : recipes.getOrDefault(type, Map.of()).values()) out.add((T) recipe);
		return out;
	}

	public Optional<? extends Recipe<?>> m_44043_(ResourceLocation id) { return Optional.ofNullable(byName.get(id)); }

	public Collection<Recipe<?>> m_44051_() { return new ArrayList<>(byName.values()); }
}
