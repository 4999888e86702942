// Stand-in for Minecraft's AbstractSkeleton (host): undead monster with skeleton attributes and default weapon on spawn.
package net.minecraft.world.entity.monster;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public abstract class AbstractSkeleton extends Monster {
	protected AbstractSkeleton(EntityType<? extends AbstractSkeleton> type, Level level) { super(type, level); }

	public static AttributeSupplier.Builder m_32166_() { return Monster.m_33035_().m_22268_(Attributes.f_22279_, 0.25); }

	@Override
	public MobType m_6336_() { return MobType.f_21641_; }

	Item defaultWeapon() { return Items.BOW; }

	@Override
	public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, SpawnGroupData data, CompoundTag tag) {
		SpawnGroupData result = super.m_6518_(level, difficulty, reason, data, tag);
		// Minecraft's spawn step also rolls armour and enchantments and picks a ranged or melee
		// attack goal from the weapon.
		m_8061_(EquipmentSlot.MAINHAND, new ItemStack(defaultWeapon()));
		return result;
	}
}
