// Stand-in for the dragon mod's EntityGhost (host): an undead monster with its attributes and death sound.
package com.github.alexthe666.iceandfire.entity;

import com.github.alexthe666.iceandfire.misc.IafSoundRegistry;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

import static net.minecraft.world.entity.ai.attributes.Attributes.*;

public class EntityGhost extends Monster {
	/**
	 * No AI goals are registered in this stub, so the ghost neither moves toward nor attacks
	 * anything, unlike the mod's ghost.
	 */
	public EntityGhost(EntityType<? extends EntityGhost> type, Level level) { super(type, level); }

	static AttributeSupplier.Builder bakeAttributes() {
		return AttributeSupplier.m_22244_().m_22268_(f_22276_, 30).m_22268_(f_22279_, 0.15).m_22268_(f_22281_, 3).m_22268_(f_22284_, 1)
				.m_22268_(f_22277_, 64).m_22268_(f_22278_, 0).m_22268_(f_22285_, 0);
	}

	@Override
	public MobType m_6336_() { return MobType.f_21641_; }

	@Override
	protected SoundEvent m_5592_() { return IafSoundRegistry.GHOST_DIE; }
}
