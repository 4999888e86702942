// Stand-in for Minecraft's Mob (host): goal and target selectors run each server tick, target, persistence, equipment drop chances, spawn finalizing.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.FloatTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public abstract class Mob extends LivingEntity {
	private static final EquipmentSlot[] HANDS = {EquipmentSlot.MAINHAND, EquipmentSlot.OFFHAND};
	private static final EquipmentSlot[] ARMOR = {EquipmentSlot.FEET, EquipmentSlot.LEGS, EquipmentSlot.CHEST, EquipmentSlot.HEAD};
	public final GoalSelector f_21345_;
	public final GoalSelector f_21346_;
	protected final float[] f_21347_ = {0.085F, 0.085F};
	protected final float[] f_21348_ = {0.085F, 0.085F, 0.085F, 0.085F};
	private LivingEntity target;
	private boolean persistenceRequired;
	private MobSpawnType spawnType;

	protected Mob(EntityType<? extends Mob> type, Level level) {
		super(type, level);
		this.f_21345_ = new GoalSelector();
		this.f_21346_ = new GoalSelector();
		if (!level.f_46443_) m_8099_();
	}

	public static AttributeSupplier.Builder m_21552_() {
		return LivingEntity.m_21183_().m_22268_(Attributes.f_22277_, 16.0).m_22266_(Attributes.f_22282_);
	}

	protected void m_8099_() {
	}

	@Override
	protected void m_6140_() {
		f_21346_.m_25373_();
		f_21345_.m_25373_();
	}

	public LivingEntity m_5448_() { return target; }

	public void m_6710_(LivingEntity target) { this.target = target; }

	public void m_21530_() { this.persistenceRequired = true; }

	public boolean m_21532_() { return persistenceRequired; }

	public MobSpawnType spawnType() { return spawnType; }

	public void m_21409_(EquipmentSlot slot, float chance) {
		if (slot.m_20743_() == EquipmentSlot.Type.HAND) f_21347_[slot.m_20749_()] = chance;
		else f_21348_[slot.m_20749_()] = chance;
	}

	protected float m_21519_(EquipmentSlot slot) {
		return slot.m_20743_() == EquipmentSlot.Type.HAND ? f_21347_[slot.m_20749_()] : f_21348_[slot.m_20749_()];
	}

	public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason,
								  SpawnGroupData data, CompoundTag tag) {
		this.spawnType = reason;
		RandomSource random = m_217043_();
		AttributeInstance follow = m_21051_(Attributes.f_22277_);
		if (follow != null) {
			double bonus = (random.m_188500_() - random.m_188500_()) * 0.11485;
			follow.m_22125_(new AttributeModifier("Random spawn bonus", bonus, AttributeModifier.Operation.MULTIPLY_BASE));
		}
		return data;
	}

	protected void m_213945_(RandomSource random, DifficultyInstance difficulty) {
	}

	@Override
	protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {
		for (EquipmentSlot slot : EquipmentSlot.values()) {
			ItemStack stack = m_6844_(slot);
			float chance = m_21519_(slot);
			boolean guaranteed = chance > 1.0F;
			if (stack.m_41619_() || chance <= 0.0F || !(recentlyHit || guaranteed)) continue;
			if (guaranteed || m_217043_().m_188501_() - looting * 0.01F < chance) {
				m_19983_(stack);
				m_8061_(slot, ItemStack.f_41583_);
			}
		}
	}

	@Override
	public InteractionResult m_6096_(Player player, InteractionHand hand) {
		if (!m_6084_()) return InteractionResult.PASS;
		return m_6071_(player, hand);
	}

	protected InteractionResult m_6071_(Player player, InteractionHand hand) { return InteractionResult.PASS; }

	@Override
	public void m_7380_(CompoundTag tag) {
		super.m_7380_(tag);
		tag.m_128379_("PersistenceRequired", persistenceRequired);
		tag.m_128365_("HandItems", saveSlots(HANDS));
		tag.m_128365_("ArmorItems", saveSlots(ARMOR));
		tag.m_128365_("HandDropChances", saveChances(f_21347_));
		tag.m_128365_("ArmorDropChances", saveChances(f_21348_));
	}

	@Override
	public void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		this.persistenceRequired = tag.m_128471_("PersistenceRequired");
		loadSlots(tag.m_128437_("HandItems", 10), HANDS);
		loadSlots(tag.m_128437_("ArmorItems", 10), ARMOR);
		loadChances(tag.m_128437_("HandDropChances", 5), f_21347_);
		loadChances(tag.m_128437_("ArmorDropChances", 5), f_21348_);
	}

	private ListTag saveSlots(EquipmentSlot[] slots) {
		ListTag list = new ListTag();
		for (EquipmentSlot slot : slots) {
			ItemStack stack = m_6844_(slot);
			list.add(stack.m_41619_() ? new CompoundTag() : stack.m_41739_(new CompoundTag()));
		}
		return list;
	}

	private void loadSlots(ListTag list, EquipmentSlot[] slots) {
		for (int i = 0; i < list.size() && i < slots.length; i++) m_8061_(slots[i], ItemStack.m_41712_(list.m_128728_(i)));
	}

	private static ListTag saveChances(float[] chances) {
		ListTag list = new ListTag();
		for (float chance : chances) list.add(FloatTag.m_128566_(chance));
		return list;
	}

	private static void loadChances(ListTag list, float[] chances) {
		for (int i = 0; i < list.size() && i < chances.length; i++) chances[i] = list.m_128775_(i);
	}
}
