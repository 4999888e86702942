// Stand-in for Minecraft's ParticleEngine (host): keeps live particles by render type, ticks them and drops dead ones.
package net.minecraft.client.particle;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ParticleEngine {

	public static final int MAX_PER_TYPE = 16384;

	private final Map<ParticleRenderType, Deque<Particle>> particles = new LinkedHashMap<>();

	public void m_107344_(Particle particle) {
		Deque<Particle> queue = particles.computeIfAbsent(particle.m_7556_(), t -> new ArrayDeque<>());
		if (queue.size() >= MAX_PER_TYPE) {
			queue.removeFirst();
		}
		queue.addLast(particle);
	}

	public void tick() {
		for (Deque<Particle> queue : particles.values()) {
			for (Particle particle : new ArrayList<>(queue)) {
				particle.m_5989_();
				if (!particle.m_107276_()) {
					queue.remove(particle);
				}
			}
		}
	}

	public List<Particle> all() {
		List<Particle> list = new ArrayList<>();
		particles.values().forEach(list::addAll);
		return list;
	}

	public int count() {
		int n = 0;
		for (Deque<Particle> queue : particles.values()) {
			n += queue.size();
		}
		return n;
	}

	public void clear() {
		particles.clear();
	}
}
