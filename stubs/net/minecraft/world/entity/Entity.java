// Stand-in for Minecraft's Entity (host): level, position, rotation, motion, size, UUID, fire, removal, synced data and NBT.
package net.minecraft.world.entity;

import java.util.Collection;
import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.DoubleTag;
import net.minecraft.nbt.FloatTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.PlayerTeam;
import net.minecraft.world.scores.Scoreboard;

public abstract class Entity {
	private final EntityType<?> type;
	private Level level;
	protected final RandomSource f_19796_;
	protected final SynchedEntityData f_19804_;
	public int f_19797_;
	public double f_19854_;
	public double f_19855_;
	public double f_19856_;
	public float f_19859_;
	public float f_19860_;
	public float f_19789_;
	public int f_19802_;
	private double x;
	private double y;
	private double z;
	private float yRot;
	private float xRot;
	private Vec3 deltaMovement = Vec3.f_82478_;
	private boolean onGround = true;
	private EntityDimensions dimensions;
	private AABB bb;
	protected UUID f_19820_;
	private RemovalReason removalReason;
	private int remainingFireTicks;
	private boolean shiftKeyDown;
	private boolean invulnerable;
	private boolean silent;
	private Component customName;
	private Collection<ItemEntity> captureDrops;

	public Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
		this.f_19796_ = RandomSource.m_216335_(level.m_213780_().m_188505_());
		this.f_19820_ = new UUID(f_19796_.m_188505_() & 0xFFFFFFFFFFFF0FFFL | 0x4000L, f_19796_.m_188505_() & 0x3FFFFFFFFFFFFFFFL | 0x8000000000000000L);
		this.dimensions = type.m_20680_();
		this.bb = dimensions.m_20393_(0, 0, 0);
		this.f_19804_ = new SynchedEntityData(this);
		this.m_8097_();
	}

	protected void m_8097_() {
	}

	public void m_7350_(EntityDataAccessor<?> accessor) {
	}

	public SynchedEntityData m_20088_() { return f_19804_; }

	public EntityType<?> m_6095_() { return type; }

	public Level m_9236_() { return level; }

	public void setLevel(Level level) { this.level = level; }

	public MinecraftServer m_20194_() {
		return level instanceof ServerLevel serverLevel ? serverLevel.m_7654_() : null;
	}

	public DamageSources m_269291_() { return level.m_269111_(); }

	public RandomSource m_217043_() { return f_19796_; }

	// --- identity ---

	public UUID m_20148_() { return f_19820_; }

	public String m_20149_() { return f_19820_.toString(); }

	public void m_20084_(UUID uuid) { this.f_19820_ = uuid; }

	public String m_6302_() { return m_20149_(); }

	public Component m_7755_() {
		return customName != null ? customName : Component.m_237115_(type.m_20675_());
	}

	public void m_6593_(Component name) { this.customName = name; }

	public Component m_7770_() { return customName; }

	public boolean m_8077_() { return customName != null; }

	// --- position / rotation / motion ---

	public double m_20185_() { return x; }
	public double m_20186_() { return y; }
	public double m_20189_() { return z; }

	public Vec3 m_20182_() { return new Vec3(x, y, z); }

	public BlockPos m_20183_() { return BlockPos.m_274561_(x, y, z); }

	public void m_6034_(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.bb = m_142242_();
	}

	public void m_146884_(Vec3 pos) { m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_); }

	public void m_7678_(double x, double y, double z, float yRot, float xRot) {
		m_6034_(x, y, z);
		this.f_19854_ = x;
		this.f_19855_ = y;
		this.f_19856_ = z;
		m_146922_(yRot);
		m_146926_(xRot);
		this.f_19859_ = this.yRot;
		this.f_19860_ = this.xRot;
	}

	public float m_146908_() { return yRot; }
	public float m_146909_() { return xRot; }
	public void m_146922_(float yRot) { this.yRot = yRot % 360.0F; }
	public void m_146926_(float xRot) { this.xRot = Math.max(-90.0F, Math.min(90.0F, xRot % 360.0F)); }

	public Vec3 m_20184_() { return deltaMovement; }
	public void m_20256_(Vec3 motion) { this.deltaMovement = motion; }
	public void m_20334_(double dx, double dy, double dz) { this.deltaMovement = new Vec3(dx, dy, dz); }

	public boolean m_20096_() { return onGround; }
	public void m_6853_(boolean onGround) { this.onGround = onGround; }

	public double m_20275_(double px, double py, double pz) {
		double dx = x - px, dy = y - py, dz = z - pz;
		return dx * dx + dy * dy + dz * dz;
	}

	public double m_20280_(Entity other) { return m_20275_(other.x, other.y, other.z); }

	public float m_20270_(Entity other) { return (float) Math.sqrt(m_20280_(other)); }

	public float m_20192_() { return dimensions.f_20378_ * 0.85F; }

	public double m_20188_() { return y + m_20192_(); }

	public Vec3 m_146892_() { return new Vec3(x, m_20188_(), z); }

	// --- size ---

	public EntityDimensions m_6972_(Pose pose) { return type.m_20680_(); }

	public void m_6210_() {
		this.dimensions = m_6972_(Pose.STANDING);
		this.bb = m_142242_();
	}

	protected AABB m_142242_() { return dimensions.m_20393_(x, y, z); }

	public AABB m_20191_() { return bb; }

	public void m_20011_(AABB box) { this.bb = box; }

	public float m_20205_() { return dimensions.f_20377_; }

	public float m_20206_() { return dimensions.f_20378_; }

	// --- ticking ---

	public void m_8119_() {
		this.f_19797_++;
		m_6075_();
	}

	public void m_6075_() {
		this.f_19854_ = x;
		this.f_19855_ = y;
		this.f_19856_ = z;
		this.f_19859_ = yRot;
		this.f_19860_ = xRot;
		if (!level.f_46443_ && remainingFireTicks > 0) {
			if (m_5825_()) {
				remainingFireTicks = Math.max(0, remainingFireTicks - 4);
			} else {
				if (remainingFireTicks % 20 == 0) m_6469_(m_269291_().m_269387_(), 1.0F);
				remainingFireTicks--;
			}
		}
	}

	// --- fire ---

	public boolean m_5825_() { return type.m_20672_(); }

	public boolean m_6060_() { return !m_5825_() && remainingFireTicks > 0; }

	public void m_20254_(int seconds) {
		int ticks = seconds * 20;
		if (remainingFireTicks < ticks) remainingFireTicks = ticks;
	}

	public int m_20094_() { return remainingFireTicks; }

	public void m_7311_(int ticks) { this.remainingFireTicks = ticks; }

	public void m_20095_() { this.remainingFireTicks = 0; }

	// --- flags ---

	public boolean m_6144_() { return shiftKeyDown; }
	public void m_20260_(boolean down) { this.shiftKeyDown = down; }
	public void setShiftKeyDown(boolean down) { m_20260_(down); }

	public boolean m_20147_() { return invulnerable; }
	public void m_20331_(boolean invulnerable) { this.invulnerable = invulnerable; }

	public boolean m_20067_() { return silent; }
	public void m_20225_(boolean silent) { this.silent = silent; }

	// --- damage ---

	public boolean m_6673_(DamageSource source) {
		if (m_213877_()) return true;
		if (invulnerable && !source.m_276093_(DamageTypes.GENERIC_KILL)) return true;
		return m_5825_() && source.m_269533_(DamageTypeTags.f_268745_);
	}

	public boolean m_6469_(DamageSource source, float amount) {
		return !m_6673_(source);
	}

	public boolean m_142535_(float distance, float multiplier, DamageSource source) {
		return false;
	}

	// --- interaction ---

	public InteractionResult m_7111_(Player player, Vec3 hitVec, InteractionHand hand) { return InteractionResult.PASS; }

	public InteractionResult m_6096_(Player player, InteractionHand hand) { return InteractionResult.PASS; }

	// --- teams ---

	public PlayerTeam m_5647_() {
		Scoreboard scoreboard = level.m_6188_();
		return scoreboard == null ? null : scoreboard.m_83500_(m_6302_());
	}

	public boolean m_7307_(Entity other) {
		PlayerTeam mine = m_5647_();
		return mine != null && mine == other.m_5647_();
	}

	// --- removal ---

	public void m_146870_() { m_142687_(RemovalReason.DISCARDED); }

	public void m_142687_(RemovalReason reason) {
		if (removalReason == null) removalReason = reason;
	}

	public boolean m_213877_() { return removalReason != null; }

	public RemovalReason m_146911_() { return removalReason; }

	public boolean m_6084_() { return !m_213877_(); }

	// --- drops / sound ---

	public Collection<ItemEntity> captureDrops() { return captureDrops; }

	public Collection<ItemEntity> captureDrops(Collection<ItemEntity> value) {
		Collection<ItemEntity> old = captureDrops;
		captureDrops = value;
		return old;
	}

	public ItemEntity m_19983_(ItemStack stack) { return m_20000_(stack, 0.0F); }

	public ItemEntity m_20000_(ItemStack stack, float yOffset) {
		if (stack.m_41619_() || level.f_46443_) return null;
		ItemEntity item = new ItemEntity(level, x, y + yOffset, z, stack);
		item.m_32010_(10);
		if (captureDrops != null) captureDrops.add(item);
		else level.m_7967_(item);
		return item;
	}

	public SoundSource m_5720_() { return SoundSource.NEUTRAL; }

	public void m_5496_(SoundEvent sound, float volume, float pitch) {
		if (!silent) level.m_5594_(null, m_20183_(), sound, m_5720_(), volume, pitch);
	}

	// --- save / load ---

	public boolean m_20223_(CompoundTag tag) {
		if (m_213877_() || !type.m_20654_()) return false;
		ResourceLocation key = EntityType.m_20613_(type);
		if (key != null) tag.m_128359_("id", key.toString());
		m_20240_(tag);
		return true;
	}

	public CompoundTag m_20240_(CompoundTag tag) {
		ListTag pos = new ListTag();
		pos.add(DoubleTag.m_128500_(x));
		pos.add(DoubleTag.m_128500_(y));
		pos.add(DoubleTag.m_128500_(z));
		tag.m_128365_("Pos", pos);
		ListTag motion = new ListTag();
		motion.add(DoubleTag.m_128500_(deltaMovement.f_82479_));
		motion.add(DoubleTag.m_128500_(deltaMovement.f_82480_));
		motion.add(DoubleTag.m_128500_(deltaMovement.f_82481_));
		tag.m_128365_("Motion", motion);
		ListTag rotation = new ListTag();
		rotation.add(FloatTag.m_128566_(yRot));
		rotation.add(FloatTag.m_128566_(xRot));
		tag.m_128365_("Rotation", rotation);
		tag.m_128350_("FallDistance", f_19789_);
		tag.m_128376_("Fire", (short) remainingFireTicks);
		tag.m_128379_("OnGround", onGround);
		tag.m_128379_("Invulnerable", invulnerable);
		tag.m_128362_("UUID", f_19820_);
		if (silent) tag.m_128379_("Silent", true);
		if (customName != null) tag.m_128359_("CustomName", customName.getString());
		m_7380_(tag);
		return tag;
	}

	public void m_20258_(CompoundTag tag) {
		ListTag pos = tag.m_128437_("Pos", 6);
		ListTag motion = tag.m_128437_("Motion", 6);
		ListTag rotation = tag.m_128437_("Rotation", 5);
		if (pos.size() == 3) m_7678_(pos.m_128772_(0), pos.m_128772_(1), pos.m_128772_(2), 0.0F, 0.0F);
		if (motion.size() == 3) m_20334_(motion.m_128772_(0), motion.m_128772_(1), motion.m_128772_(2));
		if (rotation.size() == 2) {
			m_146922_(rotation.m_128775_(0));
			m_146926_(rotation.m_128775_(1));
			this.f_19859_ = yRot;
			this.f_19860_ = xRot;
		}
		this.f_19789_ = tag.m_128457_("FallDistance");
		this.remainingFireTicks = tag.m_128448_("Fire");
		if (tag.m_128441_("OnGround")) this.onGround = tag.m_128471_("OnGround");
		this.invulnerable = tag.m_128471_("Invulnerable");
		if (tag.m_128403_("UUID")) this.f_19820_ = tag.m_128342_("UUID");
		this.silent = tag.m_128471_("Silent");
		if (tag.m_128441_("CustomName")) this.customName = Component.m_237113_(tag.m_128461_("CustomName"));
		m_7378_(tag);
	}

	protected abstract void m_7378_(CompoundTag tag);

	protected abstract void m_7380_(CompoundTag tag);

	@Override public String toString() {
		return getClass().getSimpleName() + "[" + f_19820_ + " at " + x + ", " + y + ", " + z + "]";
	}

	public enum RemovalReason {
		KILLED(true, false), DISCARDED(true, false), UNLOADED_TO_CHUNK(false, true),
		UNLOADED_WITH_PLAYER(false, false), CHANGED_DIMENSION(false, false);

		private final boolean destroy;
		private final boolean save;

		RemovalReason(boolean destroy, boolean save) {
			this.destroy = destroy;
			this.save = save;
		}

		public boolean m_146965_() { return destroy; }
		public boolean m_146966_() { return save; }
	}
}
