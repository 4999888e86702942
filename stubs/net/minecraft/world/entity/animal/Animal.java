// Stand-in for Minecraft's Animal (host): love mode and mating checks.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class Animal extends AgeableMob {
	private int inLove;

	protected Animal(EntityType<? extends Animal> type, Level level) { super(type, level); }

	/**
	 * The player is ignored; Minecraft records them as the love cause.
	 */
	public void m_27595_(Player player) { inLove = 600; }
	public boolean m_27593_() { return inLove > 0; }
	public boolean m_7848_(Animal other) { return other != this && other.getClass() == getClass() && m_27593_() && other.m_27593_(); }

	@Override
	public void m_8107_() {
		super.m_8107_();
		if (inLove > 0) inLove--;
	}
}
