// Stand-in for Minecraft's TagKey (host): an interned tag id whose members the stand-in keeps with it.
package net.minecraft.tags;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class TagKey<T> {
	private static final Map<String, TagKey<?>> INTERNED = new ConcurrentHashMap<>();
	private final Set<T> members = ConcurrentHashMap.newKeySet();

	@SuppressWarnings("unchecked")
	public static <T> TagKey<T> m_203882_(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
		return (TagKey<T>) INTERNED.computeIfAbsent(registry.m_135782_() + "|" + location, k -> new TagKey<>());
	}

	/**
	 * Minecraft's TagKey keeps no members; its registries hold tag membership.
	 */
	public void add(T value) { members.add(value); }

	public boolean contains(Object value) { return members.contains(value); }
}
