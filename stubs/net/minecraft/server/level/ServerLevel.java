// Stand-in for Minecraft's ServerLevel (host): a server-side level tied to its server; particle sends are recorded.
package net.minecraft.server.level;

import java.util.UUID;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.scores.Scoreboard;

public class ServerLevel extends Level implements ServerLevelAccessor {
	private final MinecraftServer server;

	public ServerLevel(MinecraftServer server) {
		super(false);
		this.server = server;
	}

	@Override
	public MinecraftServer m_7654_() { return server; }

	// Records the burst; returns how many players in this level it reached.
	public <T extends ParticleOptions> int m_8767_(T type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		particles.add(new SentParticles(type, x, y, z, count, dx, dy, dz, speed));
		return m_6907_().size();
	}

	public Entity m_8791_(UUID uuid) {
		for (Entity e : entities()) if (!e.m_213877_() && e.m_20148_().equals(uuid)) return e;
		return null;
	}

	@Override
	public RecipeManager m_7465_() { return server.m_129894_(); }

	@Override
	public Scoreboard m_6188_() { return server.m_129896_(); }
}
