// Stand-in for the dragon mod's EntityIceDragon (host): the ice dragon's loot, items, roar and freezing breath.
package com.github.alexthe666.iceandfire.entity;

import com.github.alexthe666.iceandfire.item.IafItemRegistry;
import com.github.alexthe666.iceandfire.misc.IafSoundRegistry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

public class EntityIceDragon extends EntityDragonBase {

	public static final ResourceLocation SKELETON_LOOT = new ResourceLocation("iceandfire", "entities/dragon/ice_dragon_skeleton");
	public static final ResourceLocation FEMALE_LOOT = new ResourceLocation("iceandfire", "entities/dragon/ice_dragon_female");
	public static final ResourceLocation MALE_LOOT = new ResourceLocation("iceandfire", "entities/dragon/ice_dragon_male");

	public EntityIceDragon(EntityType<? extends EntityIceDragon> type, Level level) {
		super(type, level);
	}

	@Override
	public int getDragonType() {
		return 1;
	}

	@Override
	protected SoundEvent getRoarSound() {
		return IafSoundRegistry.ICEDRAGON_ROAR;
	}

	@Override
	protected void breathHit(LivingEntity target) {
		target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 100, 2));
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
		return IafItemRegistry.ICE_DRAGON_HEART.get();
	}

	@Override
	public Item getBloodItem() {
		return IafItemRegistry.ICE_DRAGON_BLOOD.get();
	}

	@Override
	public ItemStack getSkull() {
		ItemStack skull = new ItemStack(IafItemRegistry.DRAGON_SKULL_ICE.get());
		skull.m_41784_().m_128405_("Stage", this.getDragonStage());
		skull.m_41784_().m_128405_("DragonAge", this.getAgeInDays());
		return skull;
	}
}
