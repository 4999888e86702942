// Stand-in for Minecraft's TargetGoal (host): base of target-picking goals; keeps the mob's target while it stays valid.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

public abstract class TargetGoal extends Goal {
	protected final Mob f_26135_;
	protected final boolean f_26136_;
	private int unseenTicks;

	public TargetGoal(Mob mob, boolean mustSee) {
		f_26135_ = mob;
		f_26136_ = mustSee;
	}

	@Override
	public boolean m_8045_() {
		LivingEntity target = f_26135_.m_5448_();
		// Players whose abilities make them invulnerable stay valid targets here; Minecraft drops
		// them.
		if (target == null || !target.m_6084_() || !f_26135_.m_6779_(target) || f_26135_.m_7307_(target)) return false;
		AttributeInstance follow = f_26135_.m_21051_(Attributes.f_22277_);
		double range = follow == null ? 16.0 : follow.m_22135_();
		if (f_26135_.m_20280_(target) > range * range) return false;
		if (f_26136_ && (f_26135_.m_142582_(target) ? (unseenTicks = 0) : ++unseenTicks) > 60) return false;
		f_26135_.m_6710_(target);
		return true;
	}

	@Override
	public void m_8056_() { unseenTicks = 0; }

	@Override
	public void m_8041_() { f_26135_.m_6710_(null); }

	/**
	 * Only the conditions are checked; Minecraft also rejects targets outside the mob's home
	 * restriction.
	 */
	protected boolean m_26150_(LivingEntity target, TargetingConditions conditions) { return target != null && conditions.m_26885_(f_26135_, target); }
}
