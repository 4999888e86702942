// Stand-in for Forge's EventPriority (host): listener order, highest first.
package net.minecraftforge.eventbus.api;

public enum EventPriority { HIGHEST, NORMAL }
