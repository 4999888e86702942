// Stand-in for Forge's RegistryObject (host): a registry id whose value is looked up in its registry.
package net.minecraftforge.registries;

import java.util.Objects;
import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class RegistryObject<T> implements Supplier<T> {
	private final ResourceLocation name;
	private final ResourceKey<? extends Registry<?>> registryKey;

	RegistryObject(ResourceLocation name, ResourceKey<? extends Registry<?>> registryKey) {
		this.name = name;
		this.registryKey = registryKey;
	}

	@SuppressWarnings("unchecked")
	private T lookup() {
		IForgeRegistry<?> registry = ForgeRegistries.byKey(registryKey);
		return registry == null ? null : (T) registry.getValue(name);
	}

	@Override
	public T get() {
		T value = lookup();
		if (value == null) {
			throw new NullPointerException("Registry Object not present: " + name);
		}
		return value;
	}

	public boolean isPresent() {
		return lookup() != null;
	}

	public ResourceLocation getId() {
		return name;
	}

	@SuppressWarnings("unchecked")
	public ResourceKey<T> getKey() {
		return ResourceKey.m_135785_((ResourceKey<? extends Registry<T>>) registryKey, name);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof RegistryObject<?> r && r.name.equals(name) && r.registryKey.equals(registryKey);
	}

	@Override
	public int hashCode() {
		return Objects.hash(name, registryKey);
	}

	@Override
	public String toString() {
		return "RegistryObject[" + registryKey.m_135782_() + " / " + name + "]";
	}
}
