// Stand-in for Minecraft's AdvancementProgress (host): which of an advancement's criteria a player has, and whether it is done.
package net.minecraft.advancements;

import java.util.HashSet;
import java.util.Set;

public class AdvancementProgress {
	private final Set<String> criteria, obtained = new HashSet<>();

	public AdvancementProgress(Advancement advancement) { criteria = advancement.m_138325_().keySet(); }

	public boolean m_8193_() { return !criteria.isEmpty() && obtained.containsAll(criteria); }

	public boolean grant(String criterion) { return criteria.contains(criterion) && obtained.add(criterion); }
}
