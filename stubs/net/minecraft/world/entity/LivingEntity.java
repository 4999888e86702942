// Stand-in for Minecraft's LivingEntity (host): health, attributes, effects, equipment, hurt/death with Forge events, combat memory.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEvent;

public abstract class LivingEntity extends Entity {
	private final AttributeMap attributes;
	private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
	private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class), lastEquipment = new EnumMap<>(EquipmentSlot.class);
	private float health, lastHurt;
	private boolean dead;
	private int deathTime, invulnerableTime, lastHurtByMobTimestamp, lastHurtByPlayerTime, lastHurtMobTimestamp;
	private LivingEntity lastHurtByMob, lastHurtMob;
	private Player lastHurtByPlayer;

	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		attributes = new AttributeMap(DefaultAttributes.m_22297_(type));
		health = m_21233_();
	}

	/**
	 * Forge's extra living attributes, such as swim speed and entity gravity, are not added here.
	 */
	public static AttributeSupplier.Builder m_21183_() {
		return AttributeSupplier.m_22244_().m_22266_(Attributes.f_22276_).m_22266_(Attributes.f_22278_)
				.m_22266_(Attributes.f_22279_).m_22266_(Attributes.f_22284_).m_22266_(Attributes.f_22285_);
	}

	public AttributeInstance m_21051_(Attribute attribute) { return attributes.m_22146_(attribute); }
	public double m_21133_(Attribute attribute) { return attributes.m_22181_(attribute); }
	public float m_21233_() { return (float) m_21133_(Attributes.f_22276_); }
	public float m_21223_() { return health; }
	public void m_21153_(float value) { health = Math.max(0.0F, Math.min(m_21233_(), value)); }
	public boolean m_21224_() { return health <= 0.0F; }
	@Override public boolean m_6084_() { return !m_213877_() && health > 0.0F; }
	public MobType m_6336_() { return MobType.f_21640_; }

	public boolean m_7292_(MobEffectInstance instance) {
		if (!m_7301_(instance)) return false;
		MobEffect effect = instance.m_19544_();
		MobEffectInstance existing = activeEffects.get(effect);
		boolean server = !m_9236_().f_46443_;
		if (existing == null) {
			activeEffects.put(effect, new MobEffectInstance(instance));
			if (server) effect.m_6385_(this, attributes, instance.m_19564_());
			return true;
		}
		int oldAmplifier = existing.m_19564_();
		if (!existing.m_19558_(instance)) return false;
		if (server && oldAmplifier != existing.m_19564_()) {
			effect.m_6386_(this, attributes, oldAmplifier);
			effect.m_6385_(this, attributes, existing.m_19564_());
		}
		return true;
	}

	/**
	 * Every effect is accepted here; Minecraft refuses regeneration and poison on undead mobs.
	 */
	public boolean m_7301_(MobEffectInstance instance) { return true; }
	public boolean m_21023_(MobEffect effect) { return activeEffects.containsKey(effect); }
	public MobEffectInstance m_21124_(MobEffect effect) { return activeEffects.get(effect); }

	public boolean m_21195_(MobEffect effect) {
		MobEffectInstance removed = activeEffects.remove(effect);
		if (removed != null) effect.m_6386_(this, attributes, removed.m_19564_());
		return removed != null;
	}

	public Collection<MobEffectInstance> m_21220_() { return activeEffects.values(); }

	@Override
	public void m_8119_() {
		if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this))) {
			f_19797_++;
			return;
		}
		super.m_8119_();
		if (invulnerableTime > 0) invulnerableTime--;
		if (!m_9236_().f_46443_) {
			for (MobEffect effect : new ArrayList<>(activeEffects.keySet())) {
				MobEffectInstance instance = activeEffects.get(effect);
				if (instance != null && !instance.m_19552_(this) && activeEffects.get(effect) == instance) m_21195_(effect);
			}
		}
		if (lastHurtByMob != null && (!lastHurtByMob.m_6084_() || f_19797_ - lastHurtByMobTimestamp > 100)) lastHurtByMob = null;
		if (lastHurtMob != null && (!lastHurtMob.m_6084_() || f_19797_ - lastHurtMobTimestamp > 100)) lastHurtMob = null;
		if (lastHurtByPlayerTime > 0) lastHurtByPlayerTime--;
		else lastHurtByPlayer = null;
		if (m_21224_() && !m_213877_()) m_6153_();
		if (!m_9236_().f_46443_) detectEquipmentUpdates();
		if (!m_213877_()) m_8107_();
	}

	protected void m_6153_() {
		if (++deathTime >= 20 && !m_213877_()) m_146870_();
	}

	public void m_8107_() {
		if (!m_9236_().f_46443_ && !m_21224_()) m_6140_();
		// Motion moves the entity only sideways, with no collision or gravity, then shrinks to 60%
		// per tick; Minecraft runs full travel physics.
		Vec3 motion = m_20184_();
		if (motion.m_82556_() > 1.0E-6) {
			m_6034_(m_20185_() + motion.f_82479_, m_20186_(), m_20189_() + motion.f_82481_);
			m_20256_(motion.m_82490_(0.6));
		} else if (motion.m_82556_() > 0) {
			m_20256_(Vec3.f_82478_);
		}
	}

	protected void m_6140_() {
	}

	protected void detectEquipmentUpdates() {
		for (EquipmentSlot slot : EquipmentSlot.values()) {
			ItemStack current = m_6844_(slot), last = lastEquipment.getOrDefault(slot, ItemStack.f_41583_);
			if (ItemStack.m_41728_(current, last)) continue;
			if (!last.m_41619_()) attributes.m_22161_(last.m_41638_(slot));
			if (!current.m_41619_()) attributes.m_22178_(current.m_41638_(slot));
			lastEquipment.put(slot, current.m_41777_());
		}
		if (health > m_21233_()) m_21153_(health);
	}

	public LivingEntity m_21188_() { return lastHurtByMob; }
	public int m_21213_() { return lastHurtByMobTimestamp; }
	public LivingEntity m_21214_() { return lastHurtMob; }
	public int m_21215_() { return lastHurtMobTimestamp; }
	public LivingEntity m_21232_() { return lastHurtByPlayer != null ? lastHurtByPlayer : lastHurtByMob; }
	public boolean m_6779_(LivingEntity target) { return target.m_142066_(); }
	public boolean m_142066_() { return m_6084_(); }

	public boolean m_142582_(Entity target) {
		if (target.m_9236_() != m_9236_()) return false;
		Vec3 from = new Vec3(m_20185_(), m_20188_(), m_20189_()), to = new Vec3(target.m_20185_(), target.m_20188_(), target.m_20189_());
		if (from.m_82557_(to) > 128.0 * 128.0) return false;
		HitResult hit = m_9236_().m_45547_(new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this));
		return hit.m_6662_() == HitResult.Type.MISS;
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		if (m_6673_(source) || m_9236_().f_46443_ || m_21224_()) return false;
		if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount))) return false;
		if (source.m_269533_(DamageTypeTags.f_268745_) && m_21023_(MobEffects.f_19607_)) return false;
		boolean fresh = invulnerableTime <= 10;
		if (!fresh && amount <= lastHurt) return false;
		float dealt = fresh ? amount : amount - lastHurt;
		if (fresh) invulnerableTime = 20;
		lastHurt = amount;
		// Damage lowers health directly, with no armor, resistance or absorption reduction and no
		// Forge hurt or damage event, all of which Minecraft applies.
		if (dealt > 0.0F) m_21153_(health - dealt);
		Entity attacker = source.m_7639_(), direct = source.m_7640_();
		if (attacker instanceof LivingEntity living) {
			lastHurtByMob = living;
			lastHurtByMobTimestamp = f_19797_;
			living.lastHurtMob = this;
			living.lastHurtMobTimestamp = living.f_19797_;
		}
		if (attacker instanceof Player player) {
			lastHurtByPlayer = player;
			lastHurtByPlayerTime = 100;
		}
		if (fresh && attacker != null && direct != null) m_147240_(0.4, direct.m_20185_() - m_20185_(), direct.m_20189_() - m_20189_());
		if (m_21224_()) m_6667_(source);
		return true;
	}

	public void m_6667_(DamageSource source) {
		if (m_213877_() || dead || MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source))) return;
		dead = true;
		SoundEvent deathSound = m_5592_();
		if (deathSound != null) m_5496_(deathSound, 1.0F, 1.0F);
		if (!m_9236_().f_46443_) {
			List<ItemEntity> drops = new ArrayList<>();
			Collection<ItemEntity> previous = captureDrops(drops);
			try {
				// Looting is always 0 and no loot table or experience is dropped here; Minecraft
				// gets looting through Forge and also rolls the loot table and drops experience.
				if (m_9236_().m_46469_().m_46207_(GameRules.RULE_DOMOBLOOT)) m_7472_(source, 0, lastHurtByPlayerTime > 0);
				m_5907_();
			} finally {
				captureDrops(previous);
			}
			if (!MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(this, source, drops))) drops.forEach(m_9236_()::m_7967_);
		}
		// Removal happens at once here, where Minecraft keeps the dead entity for its 20-tick
		// death animation before removing it.
		m_146870_();
	}

	protected SoundEvent m_5592_() { return null; }

	protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {
	}

	protected void m_5907_() {
	}

	public void m_147240_(double strength, double dx, double dz) {
		strength *= 1.0 - m_21133_(Attributes.f_22278_);
		double len = Math.sqrt(dx * dx + dz * dz);
		if (strength <= 0.0 || len < 1.0E-5) return;
		Vec3 old = m_20184_();
		// The upward push is applied even in the air and no Forge knockback event is posted;
		// Minecraft lifts only an entity on the ground.
		m_20334_(old.f_82479_ / 2.0 - dx / len * strength, Math.min(0.4, old.f_82480_ / 2.0 + strength), old.f_82481_ / 2.0 - dz / len * strength);
	}

	@Override
	public boolean m_142535_(float distance, float multiplier, DamageSource source) {
		// Jump boost does not lower the damage and no Forge fall event is posted, unlike
		// Minecraft. Example: distance 5.5 with multiplier 1 gives ceil(2.5) = 3.
		int damage = (int) Math.ceil((distance - 3.0F) * multiplier);
		if (damage <= 0) return false;
		m_6469_(source, damage);
		return true;
	}

	public ItemStack m_6844_(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.f_41583_); }
	public void m_8061_(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
	public ItemStack m_21120_(InteractionHand hand) { return m_6844_(handSlot(hand)); }
	public void m_21008_(InteractionHand hand, ItemStack stack) { m_8061_(handSlot(hand), stack); }
	public ItemStack m_21205_() { return m_6844_(EquipmentSlot.MAINHAND); }
	private static EquipmentSlot handSlot(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND; }

	@Override
	public void m_7380_(CompoundTag tag) {
		tag.m_128350_("Health", health);
		tag.m_128365_("Attributes", attributes.m_22180_());
		ListTag effects = new ListTag();
		for (MobEffectInstance instance : activeEffects.values()) effects.add(instance.m_19555_(new CompoundTag()));
		tag.m_128365_("ActiveEffects", effects);
	}

	@Override
	public void m_7378_(CompoundTag tag) {
		attributes.m_22168_(tag.m_128437_("Attributes", 10));
		ListTag effects = tag.m_128437_("ActiveEffects", 10);
		for (int i = 0; i < effects.size(); i++) {
			MobEffectInstance instance = MobEffectInstance.m_19560_(effects.m_128728_(i));
			if (instance != null) activeEffects.put(instance.m_19544_(), instance);
		}
		if (tag.m_128441_("Health")) m_21153_(tag.m_128457_("Health"));
	}
}
