// Stand-in for Minecraft's DamageSources (host): factories for the damage sources the mod and stand-in deal.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
	private final DamageSource wither = new DamageSource(DamageTypes.f_268493_);
	private final DamageSource genericKill = new DamageSource(DamageTypes.GENERIC_KILL);
	private final DamageSource generic = new DamageSource(DamageTypes.GENERIC);
	private final DamageSource onFire = new DamageSource(DamageTypes.ON_FIRE);
	private final DamageSource inFire = new DamageSource(DamageTypes.IN_FIRE);
	private final DamageSource lava = new DamageSource(DamageTypes.LAVA);
	private final DamageSource fall = new DamageSource(DamageTypes.FALL);
	private final DamageSource magic = new DamageSource(DamageTypes.MAGIC);

	public DamageSource source(ResourceKey<DamageType> key, @Nullable Entity direct, @Nullable Entity causing) {
		return new DamageSource(key, direct, causing);
	}

	public DamageSource m_269251_() {
		return wither;
	}

	public DamageSource m_269341_() {
		return genericKill;
	}

	public DamageSource generic() {
		return generic;
	}

	public DamageSource m_269387_() {
		return onFire;
	}

	public DamageSource m_269233_() {
		return inFire;
	}

	public DamageSource lava() {
		return lava;
	}

	public DamageSource m_268989_() {
		return fall;
	}

	public DamageSource magic() {
		return magic;
	}

	public DamageSource m_269333_(LivingEntity attacker) {
		return new DamageSource(DamageTypes.MOB_ATTACK, attacker);
	}

	public DamageSource m_269075_(Player attacker) {
		return new DamageSource(DamageTypes.PLAYER_ATTACK, attacker);
	}
}
