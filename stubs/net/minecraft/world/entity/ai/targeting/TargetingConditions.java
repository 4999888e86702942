// Stand-in for Minecraft's TargetingConditions (host): whether an attacker may target an entity (range, sight, alliance, selector).
package net.minecraft.world.entity.ai.targeting;

import java.util.function.Predicate;
import net.minecraft.world.entity.LivingEntity;

public class TargetingConditions {
	public static final TargetingConditions f_26872_ = m_148352_();

	private final boolean combat;
	private double range = -1.0;
	private boolean checkLineOfSight = true;
	private Predicate<LivingEntity> selector;

	private TargetingConditions(boolean combat) {
		this.combat = combat;
	}

	public static TargetingConditions m_148352_() { return new TargetingConditions(true); }

	public static TargetingConditions m_148353_() { return new TargetingConditions(false); }

	public TargetingConditions m_26883_(double range) {
		TargetingConditions copy = copy();
		copy.range = range;
		return copy;
	}

	public TargetingConditions m_148355_() {
		TargetingConditions copy = copy();
		copy.checkLineOfSight = false;
		return copy;
	}

	public TargetingConditions m_26888_(Predicate<LivingEntity> selector) {
		TargetingConditions copy = copy();
		copy.selector = selector;
		return copy;
	}

	private TargetingConditions copy() {
		TargetingConditions c = new TargetingConditions(combat);
		c.range = range;
		c.checkLineOfSight = checkLineOfSight;
		c.selector = selector;
		return c;
	}

	public boolean m_26885_(LivingEntity attacker, LivingEntity target) {
		if (attacker == target || target == null || !target.m_6084_()) return false;
		if (selector != null && !selector.test(target)) return false;
		if (attacker == null) return !combat || target.m_142066_();
		if (combat && (!attacker.m_6779_(target) || attacker.m_7307_(target))) return false;
		if (range > 0.0 && attacker.m_20280_(target) > range * range) return false;
		return !checkLineOfSight || attacker.m_142582_(target);
	}
}
