// Stand-in for Minecraft's Registry (host): a lookup of values by id.
package net.minecraft.core;

import net.minecraft.resources.ResourceLocation;

public interface Registry<T> {
	T get(ResourceLocation id);
}
