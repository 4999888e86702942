// Stand-in for Minecraft's ServerPlayer (host): a named player on a server level with its advancements and menu counter.
package net.minecraft.server.level;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
	private final ServerLevel serverLevel;
	private PlayerAdvancements advancements;
	private int containerCounter;

	public ServerPlayer(ServerLevel level, String name) {
		super(level, name);
		this.serverLevel = level;
	}

	public ServerLevel m_284548_() { return serverLevel; }

	@Override
	public MinecraftServer m_20194_() { return serverLevel.m_7654_(); }

	public PlayerAdvancements m_8960_() {
		if (advancements == null) advancements = new PlayerAdvancements(this);
		return advancements;
	}

	public int nextContainerCounter() {
		containerCounter = containerCounter % 100 + 1;
		return containerCounter;
	}

	public void m_6915_() { this.f_36096_ = null; }
}
