// Stand-in for Forge's TierSortingRegistry (host): named tiers with after/before edges, sorted topologically.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.Tiers;

/**
 * Keeps tiers by name with after-edges and sorts them on each call; in this stub a name registered
 * twice overwrites its tier and merges the edges, while Forge throws IllegalStateException.
 */
public class TierSortingRegistry {
	private static final Map<ResourceLocation, Tier> TIERS = new LinkedHashMap<>();
	private static final Map<ResourceLocation, Set<ResourceLocation>> AFTER = new HashMap<>();

	static {
		List<Object> after = List.of();
		for (Tiers t : List.of(Tiers.WOOD, Tiers.GOLD, Tiers.STONE, Tiers.IRON, Tiers.DIAMOND, Tiers.NETHERITE)) {
			registerTier(t, new ResourceLocation(t.name().toLowerCase(Locale.ROOT)), after, List.of());
			after = List.of(t);
		}
	}

	// after/before name tiers by their Tier or ResourceLocation.
	public static Tier registerTier(Tier tier, ResourceLocation name, List<Object> after, List<Object> before) {
		TIERS.put(name, tier);
		AFTER.computeIfAbsent(name, k -> new HashSet<>());
		for (Object o : after) AFTER.get(name).add(nameOf(o));
		for (Object o : before) AFTER.computeIfAbsent(nameOf(o), k -> new HashSet<>()).add(name);
		return tier;
	}

	private static ResourceLocation nameOf(Object o) {
		if (o instanceof ResourceLocation rl) return rl;
		for (Map.Entry<ResourceLocation, Tier> e : TIERS.entrySet()) if (e.getValue() == o) return e.getKey();
		return null;
	}

	// Kahn's algorithm; among ready tiers the earliest registered goes first.
	public static List<Tier> getSortedTiers() {
		List<ResourceLocation> pending = new ArrayList<>(TIERS.keySet()), done = new ArrayList<>();
		while (!pending.isEmpty()) {
			ResourceLocation next = pending.stream().filter(n -> AFTER.get(n).stream()
					.allMatch(d -> done.contains(d) || !TIERS.containsKey(d))).findFirst().orElseThrow();
			pending.remove(next);
			done.add(next);
		}
		return done.stream().map(TIERS::get).toList();
	}
}
