// Stand-in for Minecraft's TargetingConditions (host): whether an attacker may target an entity (alliance, sight).
package net.minecraft.world.entity.ai.targeting;

import net.minecraft.world.entity.LivingEntity;

public class TargetingConditions {
	public static final TargetingConditions f_26872_ = new TargetingConditions();

	private TargetingConditions() {
	}

	public boolean m_26885_(LivingEntity attacker, LivingEntity target) {
		if (attacker == target || target == null || !target.m_6084_()) return false;
		if (attacker == null) return target.m_142066_();
		return attacker.m_6779_(target) && !attacker.m_7307_(target) && attacker.m_142582_(target);
	}
}
