// Stand-in for Minecraft's AdvancementProgress (host): which of an advancement's criteria a player has, and whether it is done.
package net.minecraft.advancements;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class AdvancementProgress {
	private final Set<String> criteria;
	private final String[][] requirements;
	private final Set<String> obtained = new LinkedHashSet<>();

	public AdvancementProgress(Advancement advancement) {
		this.criteria = advancement.m_138325_().keySet();
		this.requirements = advancement.m_138329_();
	}

	public boolean m_8193_() {
		if (requirements.length == 0) return false;
		for (String[] group : requirements) {
			boolean any = false;
			for (String name : group) any |= obtained.contains(name);
			if (!any) return false;
		}
		return true;
	}

	public boolean m_8196_(String criterion) {
		return criteria.contains(criterion) && obtained.add(criterion);
	}

	public boolean m_8209_(String criterion) {
		return obtained.remove(criterion);
	}

	public Iterable<String> m_8219_() {
		List<String> remaining = new ArrayList<>();
		for (String c : criteria) if (!obtained.contains(c)) remaining.add(c);
		return remaining;
	}

	public Iterable<String> m_8220_() {
		return new ArrayList<>(obtained);
	}

	@Override
	public String toString() {
		return "AdvancementProgress{obtained=" + obtained + ", done=" + m_8193_() + "}";
	}
}
