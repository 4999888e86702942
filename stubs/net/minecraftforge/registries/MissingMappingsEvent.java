// Stand-in for Forge's MissingMappingsEvent (host): saved ids a registry no longer has, each to remap/ignore/fail.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.Event;

public class MissingMappingsEvent extends Event {
	public enum Action {
		DEFAULT, IGNORE, WARN, FAIL, REMAP
	}

	private final ResourceKey<? extends Registry<?>> key;
	private final IForgeRegistry<?> registry;
	private final List<Mapping<?>> mappings;

	public MissingMappingsEvent(ResourceKey<? extends Registry<?>> key, IForgeRegistry<?> registry, Collection<? extends Mapping<?>> missing) {
		this.key = key;
		this.registry = registry;
		this.mappings = List.copyOf(missing);
	}

	public ResourceKey<? extends Registry<?>> getKey() {
		return key;
	}

	public IForgeRegistry<?> getRegistry() {
		return registry;
	}

	@SuppressWarnings("unchecked")
	public <T> List<Mapping<T>> getAllMappings(ResourceKey<? extends Registry<T>> registryKey) {
		List<Mapping<T>> out = new ArrayList<>();
		if (registryKey.equals(key)) {
			for (Mapping<?> m : mappings) {
				out.add((Mapping<T>) m);
			}
		}
		return out;
	}

	public <T> List<Mapping<T>> getMappings(ResourceKey<? extends Registry<T>> registryKey, String namespace) {
		List<Mapping<T>> out = new ArrayList<>();
		for (Mapping<T> m : getAllMappings(registryKey)) {
			if (m.getKey().m_135827_().equals(namespace)) {
				out.add(m);
			}
		}
		return out;
	}

	public static class Mapping<T> {
		private final IForgeRegistry<T> registry;
		private final ResourceLocation key;
		private Action action = Action.DEFAULT;
		private T target;

		public Mapping(IForgeRegistry<T> registry, ResourceLocation key) {
			this.registry = registry;
			this.key = key;
		}

		public ResourceLocation getKey() {
			return key;
		}

		public IForgeRegistry<T> getRegistry() {
			return registry;
		}

		public void remap(T target) {
			if (registry.getKey(target) == null) {
				throw new IllegalArgumentException("Remap target for " + key + " is not registered in " + registry.getRegistryName());
			}
			this.target = target;
			this.action = Action.REMAP;
		}

		public void ignore() {
			action = Action.IGNORE;
		}

		public void warn() {
			action = Action.WARN;
		}

		public void fail() {
			action = Action.FAIL;
		}

		public Action getAction() {
			return action;
		}

		public T getTarget() {
			return target;
		}
	}
}
