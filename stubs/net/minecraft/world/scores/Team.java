// Stand-in for Minecraft's Team (host): a named group of scoreboard members.
package net.minecraft.world.scores;

import java.util.Collection;

import javax.annotation.Nullable;

public abstract class Team {
	public abstract String m_5758_();

	public abstract Collection<String> m_6809_();

	public abstract boolean m_6260_();

	public boolean m_83536_(@Nullable Team other) {
		return other == this;
	}
}
