// Stand-in for Minecraft's GoalSelector (host): prioritised goals, flag locks and preemption, run once per tick.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class GoalSelector {
	private final List<Wrapped> goals = new ArrayList<>();
	private final Map<Goal.Flag, Wrapped> lockedFlags = new EnumMap<>(Goal.Flag.class);

	public void m_25352_(int priority, Goal goal) { goals.add(new Wrapped(priority, goal)); }

	public void m_25373_() {
		for (Wrapped w : goals) if (w.running && !w.goal.m_8045_()) w.stop();
		lockedFlags.values().removeIf(w -> !w.running);
		for (Wrapped w : goals) {
			// A running goal yields to one with a lower priority number here; Minecraft also lets
			// a goal refuse interruption.
			if (w.running || !flagsFreeFor(w) || !w.goal.m_8036_()) continue;
			for (Goal.Flag flag : w.goal.m_7684_()) {
				Wrapped holder = lockedFlags.put(flag, w);
				if (holder != null && holder != w) holder.stop();
			}
			w.running = true;
			w.goal.m_8056_();
		}
		for (Wrapped w : new ArrayList<>(goals)) if (w.running) w.goal.m_8037_();
	}

	private boolean flagsFreeFor(Wrapped w) {
		for (Goal.Flag flag : w.goal.m_7684_()) {
			Wrapped holder = lockedFlags.get(flag);
			if (holder != null && holder != w && holder.priority <= w.priority) return false;
		}
		return true;
	}

	private static final class Wrapped {
		final int priority;
		final Goal goal;
		boolean running;

		Wrapped(int priority, Goal goal) {
			this.priority = priority;
			this.goal = goal;
		}

		void stop() {
			if (running) {
				running = false;
				goal.m_8041_();
			}
		}
	}
}
