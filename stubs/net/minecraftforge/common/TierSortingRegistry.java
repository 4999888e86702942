// Stand-in for Forge's TierSortingRegistry (host): named tiers with after/before edges, sorted topologically.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.Tiers;

public class TierSortingRegistry {
	private static final Map<ResourceLocation, Tier> TIERS = new LinkedHashMap<>();
	private static final Map<ResourceLocation, Set<ResourceLocation>> AFTER = new LinkedHashMap<>();
	private static List<Tier> sorted;

	static {
		Tier[] vanilla = {Tiers.WOOD, Tiers.GOLD, Tiers.STONE, Tiers.IRON, Tiers.DIAMOND, Tiers.NETHERITE};
		String[] names = {"wood", "gold", "stone", "iron", "diamond", "netherite"};
		for (int i = 0; i < vanilla.length; i++) {
			add(vanilla[i], new ResourceLocation(names[i]), i == 0 ? List.of() : List.of(vanilla[i - 1]), List.of());
		}
	}

	public static synchronized Tier registerTier(Tier tier, ResourceLocation name, List<Object> after, List<Object> before) {
		if (TIERS.containsKey(name)) {
			throw new IllegalStateException("Duplicate tier name " + name);
		}
		add(tier, name, after, before);
		return tier;
	}

	private static void add(Tier tier, ResourceLocation name, List<Object> after, List<Object> before) {
		TIERS.put(name, tier);
		AFTER.computeIfAbsent(name, k -> new LinkedHashSet<>());
		for (Object o : after) {
			AFTER.get(name).add(nameOf(o));
		}
		for (Object o : before) {
			AFTER.computeIfAbsent(nameOf(o), k -> new LinkedHashSet<>()).add(name);
		}
		sorted = null;
	}

	private static ResourceLocation nameOf(Object o) {
		if (o instanceof ResourceLocation rl) {
			return rl;
		}
		if (o instanceof String s) {
			return new ResourceLocation(s);
		}
		if (o instanceof Tier t) {
			ResourceLocation n = getName(t);
			if (n == null) {
				throw new IllegalArgumentException("Tier " + t + " is not registered");
			}
			return n;
		}
		throw new IllegalArgumentException("Tier reference must be a Tier, ResourceLocation or String: " + o);
	}

	public static synchronized ResourceLocation getName(Tier tier) {
		for (Map.Entry<ResourceLocation, Tier> e : TIERS.entrySet()) {
			if (e.getValue() == tier) {
				return e.getKey();
			}
		}
		return null;
	}

	public static synchronized Tier byName(ResourceLocation name) {
		return TIERS.get(name);
	}

	public static synchronized boolean isTierSorted(Tier tier) {
		return getName(tier) != null;
	}

	// Kahn's algorithm over registered names; among ready tiers the earliest registered goes first.
	public static synchronized List<Tier> getSortedTiers() {
		if (sorted != null) {
			return sorted;
		}
		List<ResourceLocation> pending = new ArrayList<>(TIERS.keySet());
		List<Tier> out = new ArrayList<>();
		Set<ResourceLocation> done = new LinkedHashSet<>();
		while (!pending.isEmpty()) {
			ResourceLocation next = null;
			for (ResourceLocation n : pending) {
				boolean ready = true;
				for (ResourceLocation dep : AFTER.getOrDefault(n, Set.of())) {
					if (TIERS.containsKey(dep) && !done.contains(dep)) {
						ready = false;
						break;
					}
				}
				if (ready) {
					next = n;
					break;
				}
			}
			if (next == null) {
				throw new IllegalStateException("Tier sorting cycle among " + pending);
			}
			pending.remove(next);
			done.add(next);
			out.add(TIERS.get(next));
		}
		sorted = List.copyOf(out);
		return sorted;
	}
}
