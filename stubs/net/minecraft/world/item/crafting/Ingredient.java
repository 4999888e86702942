// Stand-in for Minecraft's Ingredient (host): a set of accepted items; from items, JSON and the network.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonElement;
import com.google.gson.JsonSyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public class Ingredient implements Predicate<ItemStack> {
	public static final Ingredient f_43901_ = new Ingredient(List.of());
	private final List<ItemStack> items;

	private Ingredient(List<ItemStack> items) { this.items = items; }

	public static Ingredient m_43929_(ItemLike... items) { return new Ingredient(Arrays.stream(items).map(ItemStack::new).filter(s -> !s.m_41619_()).toList()); }

	@Override
	public boolean test(ItemStack stack) {
		if (items.isEmpty()) return stack != null && stack.m_41619_();
		return stack != null && items.stream().anyMatch(s -> stack.m_150930_(s.m_41720_()));
	}

	public static Ingredient m_43917_(JsonElement json) {
		if (json == null || !json.isJsonObject() && !json.isJsonArray()) throw new JsonSyntaxException("Expected item to be object or array of objects");
		List<ItemStack> stacks = new ArrayList<>();
		// Each entry is read as a single item here; Minecraft's Ingredient also accepts entries
		// that name an item tag.
		for (JsonElement e : json.isJsonArray() ? json.getAsJsonArray().asList() : List.of(json)) stacks.add(new ItemStack(ShapedRecipe.m_151278_(e.getAsJsonObject())));
		return new Ingredient(stacks);
	}

	public static Ingredient m_43940_(FriendlyByteBuf buf) {
		List<ItemStack> stacks = new ArrayList<>();
		for (int n = buf.m_130242_(); n > 0; n--) stacks.add(buf.m_130267_());
		return new Ingredient(stacks);
	}

	public void m_43923_(FriendlyByteBuf buf) {
		buf.m_130130_(items.size());
		items.forEach(buf::m_130055_);
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof Ingredient other) || other.items.size() != items.size()) return false;
		for (int i = 0; i < items.size(); i++) if (!ItemStack.m_41728_(items.get(i), other.items.get(i))) return false;
		return true;
	}

	@Override
	public int hashCode() { return items.stream().mapToInt(s -> s.m_41720_().hashCode()).sum(); }
}
