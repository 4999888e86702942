// Stand-in for the dragon mod's EntityLightningDragon (host): the lightning dragon's loot, items, roar and shocking breath.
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

public class EntityLightningDragon extends EntityDragonBase {

	public static final ResourceLocation SKELETON_LOOT = new ResourceLocation("iceandfire", "entities/dragon/lightning_dragon_skeleton");
	public static final ResourceLocation FEMALE_LOOT = new ResourceLocation("iceandfire", "entities/dragon/lightning_dragon_female");
	public static final ResourceLocation MALE_LOOT = new ResourceLocation("iceandfire", "entities/dragon/lightning_dragon_male");

	public EntityLightningDragon(EntityType<? extends EntityLightningDragon> type, Level level) {
		super(type, level);
	}

	@Override
	public int getDragonType() {
		return 2;
	}

	@Override
	protected SoundEvent getRoarSound() {
		return IafSoundRegistry.LIGHTNINGDRAGON_ROAR;
	}

	@Override
	protected void breathHit(LivingEntity target) {
		target.m_6469_(this.m_9236_().m_269111_().m_269333_(this), 2.0F + this.getDragonStage());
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
		return IafItemRegistry.LIGHTNING_DRAGON_HEART.get();
	}

	@Override
	public Item getBloodItem() {
		return IafItemRegistry.LIGHTNING_DRAGON_BLOOD.get();
	}

	@Override
	public ItemStack getSkull() {
		ItemStack skull = new ItemStack(IafItemRegistry.DRAGON_SKULL_LIGHTNING.get());
		skull.m_41784_().m_128405_("Stage", this.getDragonStage());
		skull.m_41784_().m_128405_("DragonAge", this.getAgeInDays());
		return skull;
	}
}
