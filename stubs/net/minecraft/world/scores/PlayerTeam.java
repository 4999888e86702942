// Stand-in for Minecraft's PlayerTeam (host): a named scoreboard team and its friendly-fire rule.
package net.minecraft.world.scores;

public class PlayerTeam {
	private final String name;
	private boolean allowFriendlyFire = true;

	PlayerTeam(String name) { this.name = name; }

	public String m_5758_() { return name; }

	public void m_83355_(boolean allow) { allowFriendlyFire = allow; }

	public boolean m_6260_() { return allowFriendlyFire; }
}
