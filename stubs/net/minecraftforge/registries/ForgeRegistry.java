// Stand-in for Forge's ForgeRegistry (host): ids and values in insertion-ordered maps, with remap aliases.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;

public class ForgeRegistry<V> implements IForgeRegistry<V>, Registry<V> {
	private final ResourceKey<Registry<V>> key;
	private final Map<ResourceLocation, V> byId = new LinkedHashMap<>();
	private final Map<V, ResourceLocation> byValue = new IdentityHashMap<>();
	private final Map<ResourceLocation, ResourceLocation> aliases = new LinkedHashMap<>();

	public ForgeRegistry(ResourceKey<Registry<V>> key) {
		this.key = key;
	}

	@Override
	public ResourceKey<Registry<V>> getRegistryKey() {
		return key;
	}

	@Override
	public ResourceLocation getRegistryName() {
		return key.m_135782_();
	}

	@Override
	public void register(ResourceLocation id, V value) {
		if (value == null) {
			throw new IllegalArgumentException("Null value registered under " + id + " in " + getRegistryName());
		}
		if (byId.containsKey(id)) {
			throw new IllegalStateException("Duplicate id " + id + " in registry " + getRegistryName());
		}
		if (byValue.containsKey(value)) {
			throw new IllegalStateException("Value already registered as " + byValue.get(value) + ", now " + id);
		}
		byId.put(id, value);
		byValue.put(value, id);
	}

	@Override
	public void register(String id, V value) {
		register(new ResourceLocation(id), value);
	}

	@Override
	public boolean containsKey(ResourceLocation id) {
		return byId.containsKey(id);
	}

	@Override
	public boolean containsValue(V value) {
		return byValue.containsKey(value);
	}

	@Override
	public boolean isEmpty() {
		return byId.isEmpty();
	}

	@Override
	public V getValue(ResourceLocation id) {
		V v = byId.get(id);
		if (v == null && aliases.containsKey(id)) {
			v = byId.get(aliases.get(id));
		}
		return v;
	}

	@Override
	public V get(ResourceLocation id) {
		return getValue(id);
	}

	@Override
	public ResourceLocation getKey(V value) {
		return byValue.get(value);
	}

	@Override
	public Set<ResourceLocation> getKeys() {
		return Collections.unmodifiableSet(byId.keySet());
	}

	@Override
	public Collection<V> getValues() {
		return Collections.unmodifiableCollection(byId.values());
	}

	@Override
	public Set<Map.Entry<ResourceKey<V>, V>> getEntries() {
		Set<Map.Entry<ResourceKey<V>, V>> out = new LinkedHashSet<>();
		for (Map.Entry<ResourceLocation, V> e : byId.entrySet()) {
			out.add(Map.entry(ResourceKey.m_135785_(key, e.getKey()), e.getValue()));
		}
		return out;
	}

	@Override
	public Iterator<V> iterator() {
		return getValues().iterator();
	}

	public Map<ResourceLocation, ResourceLocation> aliases() {
		return Collections.unmodifiableMap(aliases);
	}

	// Ids a saved world knows but this registry lacks: posts MissingMappingsEvent on the FORGE bus and keeps
	// every remap as an alias, so getValue(oldId) answers the new value. Returns the remapped ids.
	public Map<ResourceLocation, V> remapMissing(Collection<ResourceLocation> savedIds) {
		List<MissingMappingsEvent.Mapping<V>> missing = new ArrayList<>();
		for (ResourceLocation id : savedIds) {
			if (!byId.containsKey(id)) {
				missing.add(new MissingMappingsEvent.Mapping<>(this, id));
			}
		}
		Map<ResourceLocation, V> remapped = new LinkedHashMap<>();
		if (missing.isEmpty()) {
			return remapped;
		}
		MinecraftForge.EVENT_BUS.post(new MissingMappingsEvent(key, this, missing));
		for (MissingMappingsEvent.Mapping<V> m : missing) {
			if (m.getAction() == MissingMappingsEvent.Action.REMAP) {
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

	@Override
	public String toString() {
		return "ForgeRegistry[" + getRegistryName() + ", " + byId.size() + " entries]";
	}
}
