// Stand-in for Minecraft's Entity (host): level, position, rotation, motion, size, UUID, fire, removal, synced data and NBT.
package net.minecraft.world.entity;

import java.util.Collection;
import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.DoubleTag;
import net.minecraft.nbt.FloatTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.syncher.SynchedEntityData;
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
	private final Level level;
	protected final RandomSource f_19796_;
	protected final SynchedEntityData f_19804_;
	public int f_19797_;
	private double x, y, z;
	private float yRot, xRot;
	private Vec3 deltaMovement = Vec3.f_82478_;
	private AABB bb;
	private UUID uuid;
	private boolean removed, shiftKeyDown;
	private int remainingFireTicks;
	private Collection<ItemEntity> captureDrops;

	public Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
		f_19796_ = RandomSource.m_216335_(level.m_213780_().m_188505_());
		uuid = new UUID(f_19796_.m_188505_() & 0xFFFFFFFFFFFF0FFFL | 0x4000L, f_19796_.m_188505_() & 0x3FFFFFFFFFFFFFFFL | 0x8000000000000000L);
		m_6210_();
		f_19804_ = new SynchedEntityData();
		m_8097_();
	}

	protected void m_8097_() {
	}

	public EntityType<?> m_6095_() { return type; }
	public Level m_9236_() { return level; }
	public MinecraftServer m_20194_() { return level instanceof ServerLevel s ? s.m_7654_() : null; }
	public DamageSources m_269291_() { return level.m_269111_(); }
	public RandomSource m_217043_() { return f_19796_; }
	public UUID m_20148_() { return uuid; }
	public String m_20149_() { return uuid.toString(); }
	public void m_20084_(UUID uuid) { this.uuid = uuid; }
	public String m_6302_() { return m_20149_(); }
	public double m_20185_() { return x; }
	public double m_20186_() { return y; }
	public double m_20189_() { return z; }
	public BlockPos m_20183_() { return BlockPos.m_274561_(x, y, z); }

	public void m_6034_(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
		m_6210_();
	}

	public void m_7678_(double x, double y, double z, float yRot, float xRot) {
		m_6034_(x, y, z);
		this.yRot = yRot % 360.0F;
		this.xRot = Math.max(-90.0F, Math.min(90.0F, xRot % 360.0F));
	}

	public float m_146908_() { return yRot; }
	public float m_146909_() { return xRot; }
	public Vec3 m_20184_() { return deltaMovement; }
	public void m_20256_(Vec3 motion) { deltaMovement = motion; }
	public void m_20334_(double dx, double dy, double dz) { deltaMovement = new Vec3(dx, dy, dz); }

	public double m_20275_(double px, double py, double pz) {
		double dx = x - px, dy = y - py, dz = z - pz;
		return dx * dx + dy * dy + dz * dz;
	}

	public double m_20280_(Entity other) { return m_20275_(other.x, other.y, other.z); }
	public double m_20188_() { return y + m_20206_() * 0.85F; }
	public void m_6210_() { bb = type.m_20680_().m_20393_(x, y, z); }
	public AABB m_20191_() { return bb; }
	public float m_20206_() { return type.m_20680_().f_20378_; }

	public void m_8119_() {
		f_19797_++;
		// Water and rain never put the fire out here, unlike Minecraft.
		if (!level.f_46443_ && remainingFireTicks > 0) {
			if (type.m_20672_()) remainingFireTicks = Math.max(0, remainingFireTicks - 4);
			else if (remainingFireTicks-- % 20 == 0) m_6469_(m_269291_().m_269387_(), 1.0F);
		}
	}

	public boolean m_6060_() { return !type.m_20672_() && remainingFireTicks > 0; }
	public void m_20254_(int seconds) { remainingFireTicks = Math.max(remainingFireTicks, seconds * 20); }
	public void m_20095_() { remainingFireTicks = 0; }
	public boolean m_6144_() { return shiftKeyDown; }
	public void m_20260_(boolean down) { shiftKeyDown = down; }
	/**
	 * There is no invulnerable flag here, so only removal and the fire-immune case block damage;
	 * Minecraft also honors the flag.
	 */
	public boolean m_6673_(DamageSource source) { return removed || type.m_20672_() && source.m_269533_(DamageTypeTags.f_268745_); }
	/**
	 * Returns true when not invulnerable, whereas Minecraft's base entity always returns false
	 * from this method.
	 */
	public boolean m_6469_(DamageSource source, float amount) { return !m_6673_(source); }
	public boolean m_142535_(float distance, float multiplier, DamageSource source) { return false; }
	public InteractionResult m_6096_(Player player, InteractionHand hand) { return InteractionResult.PASS; }

	public PlayerTeam m_5647_() {
		Scoreboard scoreboard = level.m_6188_();
		return scoreboard == null ? null : scoreboard.m_83500_(m_6302_());
	}

	public boolean m_7307_(Entity other) {
		PlayerTeam mine = m_5647_();
		return mine != null && mine == other.m_5647_();
	}

	public void m_146870_() { removed = true; }
	public boolean m_213877_() { return removed; }
	public boolean m_6084_() { return !removed; }
	public Collection<ItemEntity> captureDrops() { return captureDrops; }

	public Collection<ItemEntity> captureDrops(Collection<ItemEntity> value) {
		Collection<ItemEntity> old = captureDrops;
		captureDrops = value;
		return old;
	}

	public ItemEntity m_19983_(ItemStack stack) {
		if (stack.m_41619_() || level.f_46443_) return null;
		ItemEntity item = new ItemEntity(level, x, y, z, stack);
		addDrop(item);
		return item;
	}

	protected void addDrop(ItemEntity item) {
		if (captureDrops != null) captureDrops.add(item);
		else level.m_7967_(item);
	}

	/**
	 * Plays at the block position with the neutral source and ignores silence; Minecraft uses the
	 * exact position and the entity's own sound source, and skips silent entities.
	 */
	public void m_5496_(SoundEvent sound, float volume, float pitch) {
		level.m_5594_(null, m_20183_(), sound, SoundSource.NEUTRAL, volume, pitch);
	}

	/**
	 * Only these fields are saved; Minecraft also writes fall distance, air, ground state,
	 * invulnerability and more.
	 */
	public CompoundTag m_20240_(CompoundTag tag) {
		ListTag pos = new ListTag(), motion = new ListTag(), rotation = new ListTag();
		for (double d : new double[] {x, y, z}) pos.add(DoubleTag.m_128500_(d));
		for (double d : new double[] {deltaMovement.f_82479_, deltaMovement.f_82480_, deltaMovement.f_82481_}) motion.add(DoubleTag.m_128500_(d));
		rotation.add(FloatTag.m_128566_(yRot));
		rotation.add(FloatTag.m_128566_(xRot));
		tag.m_128365_("Pos", pos);
		tag.m_128365_("Motion", motion);
		tag.m_128365_("Rotation", rotation);
		tag.m_128376_("Fire", (short) remainingFireTicks);
		tag.m_128362_("UUID", uuid);
		m_7380_(tag);
		return tag;
	}

	public void m_20258_(CompoundTag tag) {
		ListTag pos = tag.m_128437_("Pos", 6), motion = tag.m_128437_("Motion", 6), rotation = tag.m_128437_("Rotation", 5);
		if (pos.size() == 3) m_6034_(pos.m_128772_(0), pos.m_128772_(1), pos.m_128772_(2));
		if (motion.size() == 3) m_20334_(motion.m_128772_(0), motion.m_128772_(1), motion.m_128772_(2));
		if (rotation.size() == 2) m_7678_(x, y, z, rotation.m_128775_(0), rotation.m_128775_(1));
		remainingFireTicks = tag.m_128448_("Fire");
		if (tag.m_128403_("UUID")) uuid = tag.m_128342_("UUID");
		m_7378_(tag);
	}

	protected abstract void m_7378_(CompoundTag tag);

	protected abstract void m_7380_(CompoundTag tag);
}
