// Stand-in for Minecraft's MinecraftServer (host): recipes, advancements, scoreboard, its levels and their players.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.RecipeManager;

public class MinecraftServer {
	private final RecipeManager recipeManager = new RecipeManager();
	private final ServerAdvancementManager advancements = new ServerAdvancementManager();
	private final ServerScoreboard scoreboard = new ServerScoreboard(this);
	private final List<ServerLevel> levels = new ArrayList<>();
	private int tickCount;

	public MinecraftServer() {
	}

	public RecipeManager m_129894_() {
		return recipeManager;
	}

	public ServerAdvancementManager m_129889_() {
		return advancements;
	}

	public ServerScoreboard m_129896_() {
		return scoreboard;
	}

	public void addLevel(ServerLevel level) {
		levels.add(level);
	}

	public List<ServerLevel> levels() {
		return Collections.unmodifiableList(levels);
	}

	/** The first level of this server, opened on demand. */
	public ServerLevel overworld() {
		return levels.isEmpty() ? new ServerLevel(this) : levels.get(0);
	}

	public List<ServerPlayer> players() {
		List<ServerPlayer> out = new ArrayList<>();
		for (ServerLevel level : levels) {
			for (Player p : level.m_6907_()) if (p instanceof ServerPlayer sp) out.add(sp);
		}
		return out;
	}

	public int m_129921_() {
		return tickCount;
	}

	/** One server tick: every level ticks. */
	public void tick() {
		for (ServerLevel level : new ArrayList<>(levels)) level.tick();
		tickCount++;
	}
}
