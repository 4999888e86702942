// Stand-in for Minecraft's Scoreboard (host): teams by name and each member's team.
package net.minecraft.world.scores;

import java.util.HashMap;
import java.util.Map;

public class Scoreboard {
	private final Map<String, PlayerTeam> teams = new HashMap<>(), teamByMember = new HashMap<>();

	public PlayerTeam m_83489_(String name) { return teams.get(name); }

	public PlayerTeam m_83492_(String name) { return teams.computeIfAbsent(name, PlayerTeam::new); }

	public boolean m_6546_(String member, PlayerTeam team) { return teamByMember.put(member, team) != team; }

	public PlayerTeam m_83500_(String member) { return teamByMember.get(member); }
}
