// Stand-in for Minecraft's Ingredient (host): a set of accepted item stacks; from items, stacks, JSON and the network.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public class Ingredient implements Predicate<ItemStack> {
	public static final Ingredient f_43901_ = new Ingredient(new ItemStack[0]);
	public static final Ingredient EMPTY = f_43901_;
	private final ItemStack[] items;

	private Ingredient(ItemStack[] items) {
		this.items = items;
	}

	public static Ingredient m_43929_(ItemLike... items) {
		List<ItemStack> stacks = new ArrayList<>();
		for (ItemLike item : items) {
			ItemStack stack = new ItemStack(item);
			if (!stack.m_41619_()) stacks.add(stack);
		}
		return stacks.isEmpty() ? f_43901_ : new Ingredient(stacks.toArray(new ItemStack[0]));
	}

	public static Ingredient m_43927_(ItemStack... stacks) {
		ItemStack[] kept = Arrays.stream(stacks).filter(s -> !s.m_41619_()).map(ItemStack::m_41777_).toArray(ItemStack[]::new);
		return kept.length == 0 ? f_43901_ : new Ingredient(kept);
	}

	public ItemStack[] m_43908_() { return items.clone(); }

	public boolean m_43947_() { return items.length == 0; }

	@Override
	public boolean test(ItemStack stack) {
		if (stack == null) return false;
		if (items.length == 0) return stack.m_41619_();
		for (ItemStack accepted : items) if (stack.m_150930_(accepted.m_41720_())) return true;
		return false;
	}

	public static Ingredient m_43917_(JsonElement json) {
		if (json == null || json.isJsonNull()) throw new JsonSyntaxException("Item cannot be null");
		if (json.isJsonObject()) return m_43929_(itemFromJson(json.getAsJsonObject()));
		if (json.isJsonArray()) {
			JsonArray array = json.getAsJsonArray();
			if (array.size() == 0) throw new JsonSyntaxException("Item array cannot be empty, at least one item must be defined");
			List<ItemStack> stacks = new ArrayList<>();
			for (JsonElement e : array) {
				if (!e.isJsonObject()) throw new JsonSyntaxException("Expected item to be object");
				stacks.add(new ItemStack(itemFromJson(e.getAsJsonObject())));
			}
			return new Ingredient(stacks.toArray(new ItemStack[0]));
		}
		throw new JsonSyntaxException("Expected item to be object or array of objects");
	}

	private static Item itemFromJson(JsonObject json) {
		if (json.has("item") && json.has("tag")) throw new JsonSyntaxException("An ingredient entry is either a tag or an item, not both");
		if (json.has("tag")) throw new JsonSyntaxException("Item tags are not kept by this stand-in: " + json.get("tag"));
		if (!json.has("item")) throw new JsonSyntaxException("An ingredient entry needs either a tag or an item");
		return ShapedRecipe.m_151278_(json);
	}

	public static Ingredient m_43940_(FriendlyByteBuf buf) {
		int n = buf.m_130242_();
		ItemStack[] stacks = new ItemStack[n];
		for (int i = 0; i < n; i++) stacks[i] = buf.m_130267_();
		return n == 0 ? f_43901_ : new Ingredient(stacks);
	}

	public void m_43923_(FriendlyByteBuf buf) {
		buf.m_130130_(items.length);
		for (ItemStack stack : items) buf.m_130055_(stack);
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof Ingredient other) || other.items.length != items.length) return false;
		for (int i = 0; i < items.length; i++) {
			if (!ItemStack.m_41728_(items[i], other.items[i])) return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		int h = 1;
		for (ItemStack s : items) h = 31 * h + s.m_41720_().hashCode();
		return h;
	}

	@Override
	public String toString() { return "Ingredient" + Arrays.toString(items); }
}
