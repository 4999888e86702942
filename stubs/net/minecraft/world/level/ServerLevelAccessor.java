// Stand-in for Minecraft's ServerLevelAccessor (host): the server level behind a spawn call.
package net.minecraft.world.level;

public interface ServerLevelAccessor {
}
