// Stand-in for Minecraft's RegistryAccess (host): the registries a level hands to recipes (nothing here looks one up).
package net.minecraft.core;

public class RegistryAccess {
}
