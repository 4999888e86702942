// Stand-in for Minecraft's ParticleEngine (host): keeps live particles, ticks them and drops dead ones.
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.List;

public class ParticleEngine {
	private final List<Particle> particles = new ArrayList<>();

	public void m_107344_(Particle particle) { particles.add(particle); }

	public void tick() {
		for (Particle p : List.copyOf(particles)) p.m_5989_();
		particles.removeIf(p -> !p.m_107276_());
	}

	public List<Particle> all() { return particles; }
	public int count() { return particles.size(); }
	public void clear() { particles.clear(); }
}
