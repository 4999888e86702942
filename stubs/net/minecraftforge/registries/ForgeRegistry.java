// Stand-in for Forge's ForgeRegistry (host): ids and values in insertion-ordered maps, with remap aliases.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;

/**
 * Holds id and value maps plus aliases, with none of the numeric ids Forge's registries assign;
 * remapMissing posts one MissingMappingsEvent per registry on the FORGE bus, turns each remap into
 * an alias from the old id and returns those ids with their values.
 */
public class ForgeRegistry<V> implements IForgeRegistry<V> {
	private final ResourceKey<Registry<V>> key;
	private final Map<ResourceLocation, V> byId = new LinkedHashMap<>();
	private final Map<V, ResourceLocation> byValue = new IdentityHashMap<>();
	private final Map<ResourceLocation, ResourceLocation> aliases = new HashMap<>();

	ForgeRegistry(ResourceKey<Registry<V>> key) { this.key = key; }

	@Override
	public ResourceKey<Registry<V>> getRegistryKey() { return key; }
	@Override
	public V getValue(ResourceLocation id) { return byId.get(aliases.getOrDefault(id, id)); }
	@Override
	public ResourceLocation getKey(V value) { return byValue.get(value); }
	@Override
	public Set<ResourceLocation> getKeys() { return byId.keySet(); }
	@Override
	public Collection<V> getValues() { return byId.values(); }

	@Override
	public void register(ResourceLocation id, V value) {
		byId.put(id, value);
		byValue.put(value, id);
	}

	@Override
	public Set<Map.Entry<ResourceKey<V>, V>> getEntries() {
		Set<Map.Entry<ResourceKey<V>, V>> out = new LinkedHashSet<>();
		byId.forEach((id, v) -> out.add(Map.entry(ResourceKey.m_135785_(key, id), v)));
		return out;
	}

	// Ids a saved world knows but this registry lacks go to MissingMappingsEvent on the FORGE bus; every remap
	// becomes an alias, so getValue(oldId) answers the new value. Returns the remapped ids.
	public Map<ResourceLocation, V> remapMissing(Collection<ResourceLocation> savedIds) {
		List<MissingMappingsEvent.Mapping<V>> missing = new ArrayList<>();
		for (ResourceLocation id : savedIds) if (!byId.containsKey(id)) missing.add(new MissingMappingsEvent.Mapping<>(this, id));
		MinecraftForge.EVENT_BUS.post(new MissingMappingsEvent(key, this, missing));
		Map<ResourceLocation, V> remapped = new LinkedHashMap<>();
		for (MissingMappingsEvent.Mapping<V> m : missing) {
			if (m.getTarget() != null) {
				aliases.put(m.getKey(), getKey(m.getTarget()));
				remapped.put(m.getKey(), m.getTarget());
			}
		}
		return remapped;
	}

	public void clear() {
		byId.clear();
		byValue.clear();
		aliases.clear();
	}
}
