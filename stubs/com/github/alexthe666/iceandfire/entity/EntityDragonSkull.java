// Stand-in for the dragon mod's EntityDragonSkull (host): a placed skull with dragon type, stage and age; a player's hit turns it back into its item.
package com.github.alexthe666.iceandfire.entity;

import com.github.alexthe666.iceandfire.item.IafItemRegistry;
import net.minecraft.nbt.CompoundTag;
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
	private int dragonType, stage = 1, dragonAge;

	public EntityDragonSkull(EntityType<? extends EntityDragonSkull> type, Level level) { super(type, level); }

	public static AttributeSupplier.Builder bakeAttributes() {
		return AttributeSupplier.m_22244_().m_22268_(Attributes.f_22276_, 10).m_22268_(Attributes.f_22279_, 0).m_22268_(Attributes.f_22278_, 1);
	}

	public int getDragonType() { return dragonType; }
	public void setDragonType(int type) { dragonType = type; }
	public int getStage() { return stage; }
	public Item getDragonSkullItem() { return IafItemRegistry.SKULLS.get(dragonType == 1 || dragonType == 2 ? dragonType : 0).get(); }

	// A player's hit breaks the skull: it drops as its item, carrying type, stage and age, and is removed.
	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		if (!(source.m_7639_() instanceof Player)) return false;
		if (!m_9236_().f_46443_ && !m_213877_()) {
			ItemStack stack = new ItemStack(getDragonSkullItem());
			CompoundTag tag = stack.m_41784_();
			tag.m_128405_("Stage", stage);
			tag.m_128405_("DragonType", getDragonType());
			tag.m_128405_("DragonAge", dragonAge);
			m_19983_(stack);
			m_146870_();
		}
		return true;
	}

	@Override
	public void m_7380_(CompoundTag tag) {
		super.m_7380_(tag);
		tag.m_128405_("Type", getDragonType());
		tag.m_128405_("Stage", stage);
		tag.m_128405_("DragonAge", dragonAge);
	}

	@Override
	public void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		setDragonType(tag.m_128451_("Type"));
		stage = tag.m_128451_("Stage");
		dragonAge = tag.m_128451_("DragonAge");
	}
}
