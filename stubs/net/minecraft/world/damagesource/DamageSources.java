// Stand-in for Minecraft's DamageSources (host): factories for the damage sources the mod and stand-in deal.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
	private final DamageSource wither = new DamageSource(DamageTypes.f_268493_), genericKill = new DamageSource(DamageTypes.GENERIC_KILL),
			onFire = new DamageSource(DamageTypes.ON_FIRE), fall = new DamageSource(DamageTypes.FALL);

	public DamageSource m_269251_() { return wither; }

	public DamageSource m_269341_() { return genericKill; }

	public DamageSource m_269387_() { return onFire; }

	public DamageSource m_268989_() { return fall; }

	public DamageSource m_269333_(LivingEntity attacker) { return new DamageSource(DamageTypes.MOB_ATTACK, attacker); }

	public DamageSource m_269075_(Player attacker) { return new DamageSource(DamageTypes.PLAYER_ATTACK, attacker); }
}
