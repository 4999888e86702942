// Stand-in for Minecraft's ServerPlayer (host): a named player on a server level with its advancements.
package net.minecraft.server.level;

import net.minecraft.server.PlayerAdvancements;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
	private PlayerAdvancements advancements;

	public ServerPlayer(ServerLevel level, String name) { super(level, name); }

	public PlayerAdvancements m_8960_() {
		if (advancements == null) advancements = new PlayerAdvancements(this);
		return advancements;
	}
}
