// Stand-in for Minecraft's ServerScoreboard (host): the scoreboard owned by a server.
package net.minecraft.server;

import net.minecraft.world.scores.Scoreboard;

public class ServerScoreboard extends Scoreboard {
	private final MinecraftServer server;

	public ServerScoreboard(MinecraftServer server) {
		this.server = server;
	}

	public MinecraftServer server() {
		return server;
	}
}
