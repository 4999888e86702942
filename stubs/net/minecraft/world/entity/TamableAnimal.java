// Stand-in for Minecraft's TamableAnimal (host): tame flag and owner UUID, owner looked up from the level.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class TamableAnimal extends Animal {
	private boolean tame;
	private UUID owner;

	protected TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) { super(type, level); }

	public boolean m_21824_() { return tame; }

	/**
	 * Only sets the flag and owner; Minecraft's version also fires the tame-animal advancement
	 * trigger when the player is a server player.
	 */
	public void m_21828_(Player player) {
		tame = true;
		owner = player.m_20148_();
	}

	public LivingEntity m_269323_() { return owner == null ? null : m_9236_().m_46003_(owner); }

	@Override
	public boolean m_6779_(LivingEntity target) { return (target == null || target != m_269323_()) && super.m_6779_(target); }

	@Override
	public boolean m_7307_(Entity other) {
		LivingEntity owner = tame ? m_269323_() : null;
		if (tame && other == owner) return true;
		return owner != null ? owner.m_7307_(other) : super.m_7307_(other);
	}

	@Override
	public void m_7380_(CompoundTag tag) {
		super.m_7380_(tag);
		if (owner != null) tag.m_128362_("Owner", owner);
	}

	@Override
	public void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		if (tag.m_128403_("Owner")) {
			owner = tag.m_128342_("Owner");
			tame = true;
		}
	}
}
