// Stand-in for Minecraft's Mob (host): goal and target selectors run each server tick, target, persistence, equipment drop chances, spawn finalizing.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.FloatTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public abstract class Mob extends LivingEntity {
	private static final EquipmentSlot[] HANDS = {EquipmentSlot.MAINHAND, EquipmentSlot.OFFHAND};
	private static final EquipmentSlot[] ARMOR = {EquipmentSlot.FEET, EquipmentSlot.LEGS, EquipmentSlot.CHEST, EquipmentSlot.HEAD};
	public final GoalSelector f_21345_ = new GoalSelector(), f_21346_ = new GoalSelector();
	private final float[] handDropChances = {0.085F, 0.085F}, armorDropChances = {0.085F, 0.085F, 0.085F, 0.085F};
	private LivingEntity target;
	private boolean persistenceRequired;

	protected Mob(EntityType<? extends Mob> type, Level level) {
		super(type, level);
	}

	/**
	 * Attack knockback is not added here, unlike Minecraft's mob attributes.
	 */
	public static AttributeSupplier.Builder m_21552_() { return LivingEntity.m_21183_().m_22268_(Attributes.f_22277_, 16.0); }

	/**
	 * Only the two selectors run here; Minecraft also ticks sensing, navigation and the move, look
	 * and jump controls.
	 */
	@Override
	protected void m_6140_() {
		f_21346_.m_25373_();
		f_21345_.m_25373_();
	}

	public LivingEntity m_5448_() { return target; }
	public void m_6710_(LivingEntity target) { this.target = target; }
	public void m_21530_() { persistenceRequired = true; }
	public boolean m_21532_() { return persistenceRequired; }
	private float[] chances(EquipmentSlot slot) { return slot.m_20743_() == EquipmentSlot.Type.HAND ? handDropChances : armorDropChances; }
	public void m_21409_(EquipmentSlot slot, float chance) { chances(slot)[slot.m_20749_()] = chance; }

	public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, SpawnGroupData data, CompoundTag tag) {
		RandomSource random = m_217043_();
		AttributeInstance follow = m_21051_(Attributes.f_22277_);
		// Minecraft also picks left-handedness at random here; this stub does not.
		if (follow != null) follow.m_22125_(new AttributeModifier("Random spawn bonus", (random.m_188500_() - random.m_188500_()) * 0.11485, AttributeModifier.Operation.MULTIPLY_BASE));
		return data;
	}

	@Override
	protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {
		for (EquipmentSlot slot : EquipmentSlot.values()) {
			ItemStack stack = m_6844_(slot);
			float chance = chances(slot)[slot.m_20749_()];
			boolean guaranteed = chance > 1.0F;
			if (stack.m_41619_() || chance <= 0.0F || !(recentlyHit || guaranteed)) continue;
			// Vanishing-cursed items are not skipped, and a chance-based drop keeps its
			// durability, where Minecraft damages it at random. Example: chance 0.085, looting 2,
			// roll 0.1 gives 0.08 < 0.085, so it drops.
			if (guaranteed || m_217043_().m_188501_() - looting * 0.01F < chance) {
				m_19983_(stack);
				m_8061_(slot, ItemStack.f_41583_);
			}
		}
	}

	@Override
	public void m_7380_(CompoundTag tag) {
		super.m_7380_(tag);
		tag.m_128379_("PersistenceRequired", persistenceRequired);
		ListTag hands = new ListTag(), armor = new ListTag(), handChances = new ListTag(), armorChances = new ListTag();
		for (EquipmentSlot slot : HANDS) hands.add(m_6844_(slot).m_41739_(new CompoundTag()));
		for (EquipmentSlot slot : ARMOR) armor.add(m_6844_(slot).m_41739_(new CompoundTag()));
		for (float chance : handDropChances) handChances.add(FloatTag.m_128566_(chance));
		for (float chance : armorDropChances) armorChances.add(FloatTag.m_128566_(chance));
		tag.m_128365_("HandItems", hands);
		tag.m_128365_("ArmorItems", armor);
		tag.m_128365_("HandDropChances", handChances);
		tag.m_128365_("ArmorDropChances", armorChances);
	}

	@Override
	public void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		persistenceRequired = tag.m_128471_("PersistenceRequired");
		ListTag hands = tag.m_128437_("HandItems", 10), armor = tag.m_128437_("ArmorItems", 10);
		ListTag handChances = tag.m_128437_("HandDropChances", 5), armorChances = tag.m_128437_("ArmorDropChances", 5);
		for (int i = 0; i < hands.size() && i < 2; i++) m_8061_(HANDS[i], ItemStack.m_41712_(hands.m_128728_(i)));
		for (int i = 0; i < armor.size() && i < 4; i++) m_8061_(ARMOR[i], ItemStack.m_41712_(armor.m_128728_(i)));
		for (int i = 0; i < handChances.size() && i < 2; i++) handDropChances[i] = handChances.m_128775_(i);
		for (int i = 0; i < armorChances.size() && i < 4; i++) armorDropChances[i] = armorChances.m_128775_(i);
	}
}
