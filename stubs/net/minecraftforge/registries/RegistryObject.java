// Stand-in for Forge's RegistryObject (host): a registry id whose value is looked up in its registry.
package net.minecraftforge.registries;

import java.util.Objects;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * Fetches its value from its registry on each get(); Forge's binds it at registration.
 */
public final class RegistryObject<T> implements Supplier<T> {
	private final ResourceLocation id;
	private final ResourceKey<?> registryKey;
	final Supplier<? extends T> factory;

	RegistryObject(ResourceLocation id, ResourceKey<?> registryKey, Supplier<? extends T> factory) {
		this.id = id;
		this.registryKey = registryKey;
		this.factory = factory;
	}

	@Override
	@SuppressWarnings("unchecked")
	public T get() { return Objects.requireNonNull((T) ForgeRegistries.byKey(registryKey).getValue(id), () -> "Registry Object not present: " + id); }
	public ResourceLocation getId() { return id; }
}
