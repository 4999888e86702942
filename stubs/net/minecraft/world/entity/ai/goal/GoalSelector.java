// Stand-in for Minecraft's GoalSelector (host): prioritised goals, flag locks and preemption, run once per tick.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Stream;

public class GoalSelector {
	private final Set<WrappedGoal> availableGoals = new LinkedHashSet<>();
	private final Map<Goal.Flag, WrappedGoal> lockedFlags = new EnumMap<>(Goal.Flag.class);
	private final EnumSet<Goal.Flag> disabledFlags = EnumSet.noneOf(Goal.Flag.class);

	public GoalSelector() {
	}

	public void m_25352_(int priority, Goal goal) { availableGoals.add(new WrappedGoal(priority, goal)); }

	public void m_25363_(Goal goal) {
		for (WrappedGoal wrapped : new ArrayList<>(availableGoals)) {
			if (wrapped.m_26015_() == goal) {
				if (wrapped.m_7620_()) wrapped.m_8041_();
				availableGoals.remove(wrapped);
			}
		}
		lockedFlags.values().removeIf(w -> w.m_26015_() == goal);
	}

	public void m_262460_(Predicate<Goal> filter) {
		for (WrappedGoal wrapped : new ArrayList<>(availableGoals)) {
			if (filter.test(wrapped.m_26015_())) m_25363_(wrapped.m_26015_());
		}
	}

	public Set<WrappedGoal> m_148105_() { return availableGoals; }

	public Stream<WrappedGoal> m_25386_() { return availableGoals.stream().filter(WrappedGoal::m_7620_); }

	public void m_25355_(Goal.Flag flag) { disabledFlags.add(flag); }

	public void m_25374_(Goal.Flag flag) { disabledFlags.remove(flag); }

	public void m_25360_(Goal.Flag flag, boolean enabled) {
		if (enabled) m_25374_(flag); else m_25355_(flag);
	}

	private boolean usesDisabledFlag(WrappedGoal goal) {
		for (Goal.Flag flag : goal.m_7684_()) if (disabledFlags.contains(flag)) return true;
		return false;
	}

	private boolean flagsFreeFor(WrappedGoal goal) {
		for (Goal.Flag flag : goal.m_7684_()) {
			WrappedGoal holder = lockedFlags.get(flag);
			if (holder != null && holder != goal && !holder.m_25625_(goal)) return false;
		}
		return true;
	}

	public void m_25373_() {
		for (WrappedGoal goal : new ArrayList<>(availableGoals)) {
			if (goal.m_7620_() && (usesDisabledFlag(goal) || !goal.m_8045_())) goal.m_8041_();
		}
		lockedFlags.values().removeIf(goal -> !goal.m_7620_());

		for (WrappedGoal goal : new ArrayList<>(availableGoals)) {
			if (goal.m_7620_() || usesDisabledFlag(goal) || !flagsFreeFor(goal) || !goal.m_8036_()) continue;
			for (Goal.Flag flag : goal.m_7684_()) {
				WrappedGoal holder = lockedFlags.get(flag);
				if (holder != null && holder != goal) holder.m_8041_();
				lockedFlags.put(flag, goal);
			}
			goal.m_8056_();
		}

		List<WrappedGoal> running = new ArrayList<>();
		for (WrappedGoal goal : availableGoals) if (goal.m_7620_()) running.add(goal);
		for (WrappedGoal goal : running) if (goal.m_7620_()) goal.m_8037_();
	}
}
