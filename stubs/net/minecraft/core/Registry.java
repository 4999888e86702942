// Stand-in for Minecraft's Registry (host): the registry type that registry keys name.
package net.minecraft.core;

public interface Registry<T> {
}
