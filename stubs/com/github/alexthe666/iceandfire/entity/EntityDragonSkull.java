// Stand-in for the dragon mod's EntityDragonSkull (host): a placed skull with dragon type, stage and age; a player's hit turns it back into its item.
package com.github.alexthe666.iceandfire.entity;

import com.github.alexthe666.iceandfire.item.IafItemRegistry;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class EntityDragonSkull extends Mob {

	private static final EntityDataAccessor<Integer> DRAGON_TYPE = SynchedEntityData.m_135353_(EntityDragonSkull.class, EntityDataSerializers.f_135028_);
	private static final EntityDataAccessor<Integer> DRAGON_STAGE = SynchedEntityData.m_135353_(EntityDragonSkull.class, EntityDataSerializers.f_135028_);
	private static final EntityDataAccessor<Integer> DRAGON_AGE = SynchedEntityData.m_135353_(EntityDragonSkull.class, EntityDataSerializers.f_135028_);

	public EntityDragonSkull(EntityType<? extends EntityDragonSkull> type, Level level) {
		super(type, level);
	}

	public static AttributeSupplier.Builder bakeAttributes() {
		return AttributeSupplier.m_22244_()
				.m_22268_(Attributes.f_22276_, 10.0D)
				.m_22268_(Attributes.f_22279_, 0.0D)
				.m_22268_(Attributes.f_22278_, 1.0D);
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(DRAGON_TYPE, 0);
		this.f_19804_.m_135372_(DRAGON_STAGE, 1);
		this.f_19804_.m_135372_(DRAGON_AGE, 0);
	}

	public int getDragonType() {
		return this.f_19804_.m_135370_(DRAGON_TYPE);
	}

	public void setDragonType(int type) {
		this.f_19804_.m_135381_(DRAGON_TYPE, type);
	}

	public int getStage() {
		return this.f_19804_.m_135370_(DRAGON_STAGE);
	}

	public void setStage(int stage) {
		this.f_19804_.m_135381_(DRAGON_STAGE, stage);
	}

	public int getDragonAge() {
		return this.f_19804_.m_135370_(DRAGON_AGE);
	}

	public void setDragonAge(int age) {
		this.f_19804_.m_135381_(DRAGON_AGE, age);
	}

	public Item getDragonSkullItem() {
		return switch (getDragonType()) {
			case 1 -> IafItemRegistry.DRAGON_SKULL_ICE.get();
			case 2 -> IafItemRegistry.DRAGON_SKULL_LIGHTNING.get();
			default -> IafItemRegistry.DRAGON_SKULL_FIRE.get();
		};
	}

	/** A player's hit breaks the skull: it drops as its item, carrying type, stage and age, and is removed. */
	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		if (!(source.m_7639_() instanceof Player)) {
			return false;
		}
		if (!this.m_9236_().f_46443_ && !this.m_213877_()) {
			ItemStack stack = new ItemStack(getDragonSkullItem());
			CompoundTag tag = stack.m_41784_();
			tag.m_128405_("Stage", getStage());
			tag.m_128405_("DragonType", getDragonType());
			tag.m_128405_("DragonAge", getDragonAge());
			this.m_19983_(stack);
			this.m_146870_();
		}
		return true;
	}

	@Override
	public void m_7380_(CompoundTag tag) {
		super.m_7380_(tag);
		tag.m_128405_("Type", getDragonType());
		tag.m_128405_("Stage", getStage());
		tag.m_128405_("DragonAge", getDragonAge());
	}

	@Override
	public void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		setDragonType(tag.m_128451_("Type"));
		setStage(tag.m_128451_("Stage"));
		setDragonAge(tag.m_128451_("DragonAge"));
	}
}
