// Stand-in for Forge's MissingMappingsEvent (host): saved ids a registry no longer has, each to remap or leave.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.List;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.Event;

/**
 * Holds one registry's missing ids; Mapping offers only DEFAULT and REMAP, lacking Forge's ignore,
 * warn and fail actions, and ignores its registry argument.
 */
public class MissingMappingsEvent extends Event {
	public enum Action { DEFAULT, REMAP }

	private final ResourceKey<? extends Registry<?>> key;
	private final List<?> mappings;

	public MissingMappingsEvent(ResourceKey<? extends Registry<?>> key, IForgeRegistry<?> registry, Collection<? extends Mapping<?>> missing) {
		this.key = key;
		mappings = List.copyOf(missing);
	}

	public ResourceKey<? extends Registry<?>> getKey() { return key; }

	@SuppressWarnings("unchecked")
	public <T> List<Mapping<T>> getAllMappings(ResourceKey<? extends Registry<T>> registryKey) {
		return registryKey.equals(key) ? (List<Mapping<T>>) mappings : List.of();
	}

	public static class Mapping<T> {
		private final ResourceLocation key;
		private T target;

		public Mapping(IForgeRegistry<T> registry, ResourceLocation key) { this.key = key; }

		public ResourceLocation getKey() { return key; }
		public void remap(T target) { this.target = target; }
		public T getTarget() { return target; }
		public Action getAction() { return target == null ? Action.DEFAULT : Action.REMAP; }
	}
}
