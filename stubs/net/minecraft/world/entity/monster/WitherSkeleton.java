// Stand-in for Minecraft's WitherSkeleton (host): skeleton immune to wither, spawning with a stone sword.
package net.minecraft.world.entity.monster;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

/**
 * Hits apply no wither effect here; Minecraft's wither their target for ten seconds.
 */
public class WitherSkeleton extends AbstractSkeleton {
	public WitherSkeleton(EntityType<? extends WitherSkeleton> type, Level level) { super(type, level); }

	@Override
	Item defaultWeapon() { return Items.STONE_SWORD; }

	@Override
	public boolean m_7301_(MobEffectInstance instance) { return instance.m_19544_() != MobEffects.f_19615_ && super.m_7301_(instance); }
}
