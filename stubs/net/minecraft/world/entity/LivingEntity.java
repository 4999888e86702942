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
	private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
	private final Map<EquipmentSlot, ItemStack> lastEquipment = new EnumMap<>(EquipmentSlot.class);
	private float health;
	protected boolean f_20890_;
	public int f_20919_;
	protected float f_20898_;
	private LivingEntity lastHurtByMob;
	private int lastHurtByMobTimestamp;
	protected Player f_20888_;
	protected int f_20889_;
	private LivingEntity lastHurtMob;
	private int lastHurtMobTimestamp;

	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		AttributeSupplier supplier = DefaultAttributes.m_22297_(type);
		if (supplier == null) throw new IllegalStateException("No attributes registered for entity type " + type);
		this.attributes = new AttributeMap(supplier);
		this.health = m_21233_();
		m_6210_();
	}

	public static AttributeSupplier.Builder m_21183_() {
		return AttributeSupplier.m_22244_().m_22266_(Attributes.f_22276_).m_22266_(Attributes.f_22278_)
				.m_22266_(Attributes.f_22279_).m_22266_(Attributes.f_22284_).m_22266_(Attributes.f_22285_);
	}

	// --- attributes / health ---

	public AttributeMap m_21204_() { return attributes; }

	public AttributeInstance m_21051_(Attribute attribute) { return attributes.m_22146_(attribute); }

	public double m_21133_(Attribute attribute) { return attributes.m_22181_(attribute); }

	public double m_21172_(Attribute attribute) { return attributes.m_22185_(attribute); }

	public float m_21233_() { return (float) m_21133_(Attributes.f_22276_); }

	public float m_21223_() { return health; }

	public void m_21153_(float value) { this.health = Math.max(0.0F, Math.min(m_21233_(), value)); }

	public void m_5634_(float amount) {
		if (health > 0.0F) m_21153_(health + amount);
	}

	public boolean m_21224_() { return health <= 0.0F; }

	@Override
	public boolean m_6084_() { return !m_213877_() && health > 0.0F; }

	public int m_21230_() { return (int) Math.floor(m_21133_(Attributes.f_22284_)); }

	public MobType m_6336_() { return MobType.f_21640_; }

	public boolean m_6162_() { return false; }

	public float m_6134_() { return m_6162_() ? 0.5F : 1.0F; }

	@Override
	public EntityDimensions m_6972_(Pose pose) { return super.m_6972_(pose).m_20388_(m_6134_()); }

	// --- effects ---

	public boolean m_7292_(MobEffectInstance instance) { return m_147207_(instance, null); }

	public boolean m_147207_(MobEffectInstance instance, Entity source) {
		if (!m_7301_(instance)) return false;
		MobEffect effect = instance.m_19544_();
		MobEffectInstance existing = activeEffects.get(effect);
		if (existing == null) {
			activeEffects.put(effect, new MobEffectInstance(instance));
			if (!m_9236_().f_46443_) effect.m_6385_(this, attributes, instance.m_19564_());
			return true;
		}
		int oldAmplifier = existing.m_19564_();
		if (!existing.m_19558_(instance)) return false;
		if (!m_9236_().f_46443_ && oldAmplifier != existing.m_19564_()) {
			effect.m_6386_(this, attributes, oldAmplifier);
			effect.m_6385_(this, attributes, existing.m_19564_());
		}
		return true;
	}

	public boolean m_7301_(MobEffectInstance instance) {
		return !(m_6336_() == MobType.f_21641_ && instance.m_19544_() == MobEffects.f_19605_);
	}

	public boolean m_21023_(MobEffect effect) { return activeEffects.containsKey(effect); }

	public MobEffectInstance m_21124_(MobEffect effect) { return activeEffects.get(effect); }

	public boolean m_21195_(MobEffect effect) {
		MobEffectInstance removed = activeEffects.remove(effect);
		if (removed == null) return false;
		effect.m_6386_(this, attributes, removed.m_19564_());
		return true;
	}

	public boolean m_21219_() {
		if (activeEffects.isEmpty()) return false;
		for (MobEffect effect : new ArrayList<>(activeEffects.keySet())) m_21195_(effect);
		return true;
	}

	public Collection<MobEffectInstance> m_21220_() { return activeEffects.values(); }

	public Map<MobEffect, MobEffectInstance> m_21221_() { return activeEffects; }

	protected void m_21217_() {
		for (MobEffect effect : new ArrayList<>(activeEffects.keySet())) {
			MobEffectInstance instance = activeEffects.get(effect);
			if (instance == null) continue;
			if (!instance.m_19552_(this, () -> {}) && activeEffects.get(effect) == instance) {
				m_21195_(effect);
			}
		}
	}

	// --- ticking ---

	@Override
	public void m_8119_() {
		if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this))) {
			this.f_19797_++;
			return;
		}
		super.m_8119_();
		if (!m_9236_().f_46443_) detectEquipmentUpdates();
		if (!m_213877_()) m_8107_();
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		if (f_19802_ > 0) f_19802_--;
		if (!m_9236_().f_46443_) m_21217_();
		if (lastHurtByMob != null && (!lastHurtByMob.m_6084_() || f_19797_ - lastHurtByMobTimestamp > 100)) lastHurtByMob = null;
		if (lastHurtMob != null && (!lastHurtMob.m_6084_() || f_19797_ - lastHurtMobTimestamp > 100)) lastHurtMob = null;
		if (f_20889_ > 0) f_20889_--;
		else f_20888_ = null;
		if (m_21224_() && !m_213877_()) m_6153_();
	}

	protected void m_6153_() {
		this.f_20919_++;
		if (f_20919_ >= 20 && !m_213877_()) m_142687_(RemovalReason.KILLED);
	}

	public void m_8107_() {
		if (!m_9236_().f_46443_ && !m_21224_()) m_6140_();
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
			ItemStack current = m_6844_(slot);
			ItemStack last = lastEquipment.getOrDefault(slot, ItemStack.f_41583_);
			if (ItemStack.m_41728_(current, last)) continue;
			if (!last.m_41619_()) attributes.m_22161_(last.m_41638_(slot));
			if (!current.m_41619_()) attributes.m_22178_(current.m_41638_(slot));
			lastEquipment.put(slot, current.m_41777_());
		}
		if (health > m_21233_()) m_21153_(health);
	}

	// --- combat ---

	public LivingEntity m_21188_() { return lastHurtByMob; }

	public int m_21213_() { return lastHurtByMobTimestamp; }

	public void m_6703_(LivingEntity entity) {
		this.lastHurtByMob = entity;
		this.lastHurtByMobTimestamp = this.f_19797_;
	}

	public LivingEntity m_21214_() { return lastHurtMob; }

	public int m_21215_() { return lastHurtMobTimestamp; }

	public void m_21335_(Entity entity) {
		this.lastHurtMob = entity instanceof LivingEntity living ? living : null;
		this.lastHurtMobTimestamp = this.f_19797_;
	}

	public LivingEntity m_21232_() {
		if (f_20888_ != null) return f_20888_;
		return lastHurtByMob;
	}

	public boolean m_6779_(LivingEntity target) { return target.m_142066_(); }

	public boolean m_142066_() { return !m_20147_() && m_6084_(); }

	public boolean m_142582_(Entity target) {
		if (target.m_9236_() != m_9236_()) return false;
		Vec3 from = new Vec3(m_20185_(), m_20188_(), m_20189_());
		Vec3 to = new Vec3(target.m_20185_(), target.m_20188_(), target.m_20189_());
		if (from.m_82557_(to) > 128.0 * 128.0) return false;
		HitResult hit = m_9236_().m_45547_(new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this));
		return hit.m_6662_() == HitResult.Type.MISS;
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		if (m_6673_(source) || m_9236_().f_46443_ || m_21224_()) return false;
		if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount))) return false;
		if (source.m_269533_(DamageTypeTags.f_268745_) && m_21023_(MobEffects.f_19607_)) return false;
		boolean fresh = true;
		if (f_19802_ > 10) {
			if (amount <= f_20898_) return false;
			m_6475_(source, amount - f_20898_);
			f_20898_ = amount;
			fresh = false;
		} else {
			f_20898_ = amount;
			f_19802_ = 20;
			m_6475_(source, amount);
		}
		Entity attacker = source.m_7639_();
		if (attacker instanceof LivingEntity living) {
			m_6703_(living);
			living.m_21335_(this);
		}
		if (attacker instanceof Player player) {
			this.f_20888_ = player;
			this.f_20889_ = 100;
		}
		if (fresh && attacker != null && source.m_7640_() != null) {
			Entity direct = source.m_7640_();
			m_147240_(0.4, direct.m_20185_() - m_20185_(), direct.m_20189_() - m_20189_());
		}
		if (m_21224_()) m_6667_(source);
		return true;
	}

	protected void m_6475_(DamageSource source, float amount) {
		if (m_6673_(source) || amount <= 0.0F) return;
		m_21153_(health - amount);
	}

	public void m_6667_(DamageSource source) {
		if (m_213877_() || f_20890_) return;
		if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source))) return;
		this.f_20890_ = true;
		SoundEvent deathSound = m_5592_();
		if (deathSound != null) m_5496_(deathSound, 1.0F, 1.0F);
		if (!m_9236_().f_46443_) m_6668_(source);
		m_142687_(RemovalReason.KILLED);
	}

	protected void m_6668_(DamageSource source) {
		List<ItemEntity> drops = new ArrayList<>();
		Collection<ItemEntity> previous = captureDrops(drops);
		try {
			if (m_9236_().m_46469_().m_46207_(GameRules.RULE_DOMOBLOOT)) m_7472_(source, 0, f_20889_ > 0);
			m_5907_();
		} finally {
			captureDrops(previous);
		}
		if (!MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(this, source, drops))) {
			for (ItemEntity item : drops) m_9236_().m_7967_(item);
		}
	}

	protected SoundEvent m_5592_() { return null; }

	protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {
	}

	protected void m_5907_() {
	}

	public void m_147240_(double strength, double dx, double dz) {
		strength *= 1.0 - m_21133_(Attributes.f_22278_);
		if (strength <= 0.0) return;
		double len = Math.sqrt(dx * dx + dz * dz);
		if (len < 1.0E-5) return;
		Vec3 old = m_20184_();
		double kx = dx / len * strength, kz = dz / len * strength;
		m_20334_(old.f_82479_ / 2.0 - kx, m_20096_() ? Math.min(0.4, old.f_82480_ / 2.0 + strength) : old.f_82480_, old.f_82481_ / 2.0 - kz);
	}

	@Override
	public boolean m_142535_(float distance, float multiplier, DamageSource source) {
		int damage = (int) Math.ceil((distance - 3.0F) * multiplier);
		if (damage <= 0) return false;
		m_6469_(source, damage);
		return true;
	}

	// --- equipment ---

	public ItemStack m_6844_(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.f_41583_); }

	public void m_8061_(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }

	public ItemStack m_21120_(InteractionHand hand) {
		return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
	}

	public void m_21008_(InteractionHand hand, ItemStack stack) {
		m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
	}

	public ItemStack m_21205_() { return m_6844_(EquipmentSlot.MAINHAND); }

	public ItemStack m_21206_() { return m_6844_(EquipmentSlot.OFFHAND); }

	public Iterable<ItemStack> m_6168_() {
		List<ItemStack> armor = new ArrayList<>();
		for (EquipmentSlot slot : EquipmentSlot.values()) if (slot.m_20743_() == EquipmentSlot.Type.ARMOR) armor.add(m_6844_(slot));
		return armor;
	}

	// --- save / load ---

	@Override
	public void m_7380_(CompoundTag tag) {
		tag.m_128350_("Health", health);
		tag.m_128376_("DeathTime", (short) f_20919_);
		tag.m_128365_("Attributes", attributes.m_22180_());
		if (!activeEffects.isEmpty()) {
			ListTag effects = new ListTag();
			for (MobEffectInstance instance : activeEffects.values()) effects.add(instance.m_19555_(new CompoundTag()));
			tag.m_128365_("ActiveEffects", effects);
		}
	}

	@Override
	public void m_7378_(CompoundTag tag) {
		if (tag.m_128441_("Attributes")) attributes.m_22168_(tag.m_128437_("Attributes", 10));
		if (tag.m_128441_("ActiveEffects")) {
			ListTag effects = tag.m_128437_("ActiveEffects", 10);
			for (int i = 0; i < effects.size(); i++) {
				MobEffectInstance instance = MobEffectInstance.m_19560_(effects.m_128728_(i));
				if (instance != null) activeEffects.put(instance.m_19544_(), instance);
			}
		}
		if (tag.m_128441_("Health")) m_21153_(tag.m_128457_("Health"));
		this.f_20919_ = tag.m_128448_("DeathTime");
	}
}
