package com.welvano.witheredragon;

import java.nio.file.Path;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.api.distmarker.Dist;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;
import standin.Loader;

/**
 * Loads the mod into a fresh stand-in game for every test, as Forge would on a dedicated server.
 */
public abstract class ModTestBase {
	@TempDir
	protected Path gameDir;
	protected Loader.Game game;
	protected ServerLevel level;

	protected Dist dist() {
		return Dist.DEDICATED_SERVER;
	}

	@BeforeEach
	void loadGame() {
		game = Loader.load(dist(), gameDir);
		level = game.level;
	}

	protected ServerPlayer player(String name) {
		ServerPlayer player = new ServerPlayer(level, name);
		level.m_7967_(player);
		return player;
	}

	protected void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			level.tick();
		}
	}
}
