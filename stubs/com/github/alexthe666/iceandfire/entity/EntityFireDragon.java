// Stand-in for the dragon mod's EntityFireDragon (host): the fire dragon's loot, items, roar and burning breath.
package com.github.alexthe666.iceandfire.entity;

import com.github.alexthe666.iceandfire.item.IafItemRegistry;
import com.github.alexthe666.iceandfire.misc.IafSoundRegistry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

public class EntityFireDragon extends EntityDragonBase {

	public static final ResourceLocation SKELETON_LOOT = new ResourceLocation("iceandfire", "entities/dragon/fire_dragon_skeleton");
	public static final ResourceLocation FEMALE_LOOT = new ResourceLocation("iceandfire", "entities/dragon/fire_dragon_female");
	public static final ResourceLocation MALE_LOOT = new ResourceLocation("iceandfire", "entities/dragon/fire_dragon_male");

	public EntityFireDragon(EntityType<? extends EntityFireDragon> type, Level level) {
		super(type, level);
	}

	@Override
	public int getDragonType() {
		return 0;
	}

	@Override
	protected SoundEvent getRoarSound() {
		return IafSoundRegistry.FIREDRAGON_ROAR;
	}

	@Override
	protected void breathHit(LivingEntity target) {
		target.m_20254_(5);
	}

	@Override
	public ResourceLocation getDeadLootTable() {
		if (this.isSkeletal()) {
			return SKELETON_LOOT;
		}
		return this.isMale() ? MALE_LOOT : FEMALE_LOOT;
	}

	@Override
	public ItemLike getHeartItem() {
		return IafItemRegistry.FIRE_DRAGON_HEART.get();
	}

	@Override
	public Item getBloodItem() {
		return IafItemRegistry.FIRE_DRAGON_BLOOD.get();
	}

	@Override
	public ItemStack getSkull() {
		ItemStack skull = new ItemStack(IafItemRegistry.DRAGON_SKULL_FIRE.get());
		skull.m_41784_().m_128405_("Stage", this.getDragonStage());
		skull.m_41784_().m_128405_("DragonAge", this.getAgeInDays());
		return skull;
	}
}
