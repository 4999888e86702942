// Stand-in for Minecraft's Level (host): blocks in a map, block entities, entities, a tick driver, recorded sounds/particles, rules, time and a seedable random.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Scoreboard;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityLeaveLevelEvent;

public class Level {
	public final boolean f_46443_;
	public final RandomSource f_46441_ = RandomSource.m_216327_();

	/** Every sound played in this level, in order. */
	public final List<PlayedSound> sounds = new ArrayList<>();
	/** Every particle burst sent or added in this level, in order. */
	public final List<SentParticles> particles = new ArrayList<>();

	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
	private final List<Entity> entities = new ArrayList<>();
	private final GameRules gameRules = new GameRules();
	private final DamageSources damageSources = new DamageSources();
	private final RegistryAccess registryAccess = new RegistryAccess();
	private final RecipeManager recipeManager = new RecipeManager();
	private final Scoreboard scoreboard = new Scoreboard();
	private Difficulty difficulty = Difficulty.NORMAL;
	private long gameTime;
	private long dayTime;

	protected Level(boolean clientSide) {
		this.f_46443_ = clientSide;
	}

	public record PlayedSound(@Nullable Player player, double x, double y, double z, SoundEvent sound,
							  SoundSource source, float volume, float pitch) {
	}

	public record SentParticles(ParticleOptions type, double x, double y, double z, int count,
								double dx, double dy, double dz, double speed) {
	}

	// --- blocks ---

	public BlockState m_8055_(BlockPos pos) {
		BlockState state = blocks.get(pos);
		return state != null ? state : Blocks.f_50016_.m_49966_();
	}

	public boolean m_46859_(BlockPos pos) {
		return m_8055_(pos).m_60795_();
	}

	public boolean m_46597_(BlockPos pos, BlockState state) {
		return m_7731_(pos, state, 3);
	}

	/** Sets the block; a changed block drops its old block entity and, if it is an EntityBlock, gets a new one. */
	public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
		pos = pos.m_7949_();
		BlockState old = m_8055_(pos);
		if (old == state) return false;
		if (state.m_60795_()) blocks.remove(pos);
		else blocks.put(pos, state);
		BlockEntity oldEntity = blockEntities.get(pos);
		if (old.m_60734_() != state.m_60734_()) {
			if (oldEntity != null) {
				blockEntities.remove(pos);
				oldEntity.m_7651_();
			}
			if (state.m_60734_() instanceof EntityBlock entityBlock) {
				BlockEntity created = entityBlock.m_142194_(pos, state);
				if (created != null) m_151523_(created);
			}
		} else if (oldEntity != null) {
			oldEntity.m_155250_(state);
		}
		return true;
	}

	public boolean m_7471_(BlockPos pos, boolean isMoving) {
		return m_46597_(pos, Blocks.f_50016_.m_49966_());
	}

	@Nullable
	public BlockEntity m_7702_(BlockPos pos) {
		return blockEntities.get(pos);
	}

	public void m_151523_(BlockEntity blockEntity) {
		BlockEntity old = blockEntities.put(blockEntity.m_58899_(), blockEntity);
		if (old != null && old != blockEntity) old.m_7651_();
		blockEntity.m_142339_(this);
		blockEntity.m_6339_();
	}

	public void m_46747_(BlockPos pos) {
		BlockEntity old = blockEntities.remove(pos);
		if (old != null) old.m_7651_();
	}

	public List<BlockEntity> blockEntities() {
		return List.copyOf(blockEntities.values());
	}

	// --- entities ---

	public boolean m_7967_(Entity entity) {
		if (entities.contains(entity) || entity.m_213877_()) return false;
		entities.add(entity);
		return true;
	}

	/** Entities currently in the level (removed ones are gone after the tick that noticed them). */
	public List<Entity> entities() {
		return Collections.unmodifiableList(entities);
	}

	public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
		List<T> out = new ArrayList<>();
		for (Entity e : entities) {
			if (!e.m_213877_() && type.isInstance(e) && e.m_20191_().m_82381_(box)) {
				T t = type.cast(e);
				if (filter.test(t)) out.add(t);
			}
		}
		return out;
	}

	public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
		return m_6443_(type, box, e -> true);
	}

	public List<Entity> m_6249_(@Nullable Entity except, AABB box, Predicate<? super Entity> filter) {
		return m_6443_(Entity.class, box, e -> e != except && filter.test(e));
	}

	public List<Entity> m_45933_(@Nullable Entity except, AABB box) {
		return m_6249_(except, box, e -> true);
	}

	public List<? extends Player> m_6907_() {
		List<Player> out = new ArrayList<>();
		for (Entity e : entities) if (!e.m_213877_() && e instanceof Player p) out.add(p);
		return out;
	}

	@Nullable
	public Player m_46003_(UUID uuid) {
		for (Player p : m_6907_()) if (p.m_20148_().equals(uuid)) return p;
		return null;
	}

	@Nullable
	protected Entity entityByUuid(UUID uuid) {
		for (Entity e : entities) if (!e.m_213877_() && e.m_20148_().equals(uuid)) return e;
		return null;
	}

	// --- tick driver ---

	/** One game tick: entities tick, removed ones leave (EntityLeaveLevelEvent), block entity tickers run, time advances. */
	public void tick() {
		for (Entity e : new ArrayList<>(entities)) {
			if (!e.m_213877_()) e.m_8119_();
		}
		removeRemovedEntities();
		for (BlockEntity be : new ArrayList<>(blockEntities.values())) {
			if (be.m_58901_()) continue;
			BlockState state = m_8055_(be.m_58899_());
			if (state.m_60734_() instanceof EntityBlock entityBlock) {
				tickBlockEntity(entityBlock, state, be);
			}
		}
		gameTime++;
		if (gameRules.m_46207_(GameRules.RULE_DAYLIGHT)) dayTime++;
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private void tickBlockEntity(EntityBlock block, BlockState state, BlockEntity be) {
		BlockEntityTicker ticker = block.m_142354_(this, state, be.m_58903_());
		if (ticker != null) ticker.m_155252_(this, be.m_58899_(), state, be);
	}

	/** Takes out every removed entity, posting EntityLeaveLevelEvent for each. */
	public void removeRemovedEntities() {
		List<Entity> leaving = new ArrayList<>();
		for (Entity e : entities) if (e.m_213877_()) leaving.add(e);
		entities.removeAll(leaving);
		for (Entity e : leaving) MinecraftForge.EVENT_BUS.post(new EntityLeaveLevelEvent(e, this));
	}

	// --- sounds / particles ---

	public void m_5594_(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		m_6263_(player, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, sound, source, volume, pitch);
	}

	public void m_6263_(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source,
						float volume, float pitch) {
		sounds.add(new PlayedSound(player, x, y, z, sound, source, volume, pitch));
	}

	public void m_7106_(ParticleOptions type, double x, double y, double z, double dx, double dy, double dz) {
		particles.add(new SentParticles(type, x, y, z, 1, dx, dy, dz, 0.0));
	}

	// --- ray clip ---

	/** Walks the voxels the segment passes through; the first one whose block stops the ray is hit, else a miss at the end. */
	public BlockHitResult m_45547_(ClipContext ctx) {
		Vec3 from = ctx.m_45702_(), to = ctx.m_45693_();
		double dx = to.f_82479_ - from.f_82479_, dy = to.f_82480_ - from.f_82480_, dz = to.f_82481_ - from.f_82481_;
		int x = Mth.m_14107_(from.f_82479_), y = Mth.m_14107_(from.f_82480_), z = Mth.m_14107_(from.f_82481_);
		BlockPos start = new BlockPos(x, y, z);
		if (ctx.block().stops(m_8055_(start))) {
			return new BlockHitResult(from, Direction.nearest(-dx, -dy, -dz), start, true);
		}
		int stepX = (int) Math.signum(dx), stepY = (int) Math.signum(dy), stepZ = (int) Math.signum(dz);
		double tDeltaX = stepX == 0 ? Double.POSITIVE_INFINITY : 1.0 / Math.abs(dx);
		double tDeltaY = stepY == 0 ? Double.POSITIVE_INFINITY : 1.0 / Math.abs(dy);
		double tDeltaZ = stepZ == 0 ? Double.POSITIVE_INFINITY : 1.0 / Math.abs(dz);
		double tMaxX = stepX == 0 ? Double.POSITIVE_INFINITY : tDeltaX * (stepX > 0 ? x + 1 - from.f_82479_ : from.f_82479_ - x);
		double tMaxY = stepY == 0 ? Double.POSITIVE_INFINITY : tDeltaY * (stepY > 0 ? y + 1 - from.f_82480_ : from.f_82480_ - y);
		double tMaxZ = stepZ == 0 ? Double.POSITIVE_INFINITY : tDeltaZ * (stepZ > 0 ? z + 1 - from.f_82481_ : from.f_82481_ - z);
		while (true) {
			double t;
			Direction face;
			if (tMaxX <= tMaxY && tMaxX <= tMaxZ) {
				t = tMaxX;
				x += stepX;
				tMaxX += tDeltaX;
				face = stepX > 0 ? Direction.WEST : Direction.EAST;
			} else if (tMaxY <= tMaxZ) {
				t = tMaxY;
				y += stepY;
				tMaxY += tDeltaY;
				face = stepY > 0 ? Direction.DOWN : Direction.UP;
			} else {
				t = tMaxZ;
				z += stepZ;
				tMaxZ += tDeltaZ;
				face = stepZ > 0 ? Direction.NORTH : Direction.SOUTH;
			}
			if (t > 1.0) break;
			BlockPos pos = new BlockPos(x, y, z);
			if (ctx.block().stops(m_8055_(pos))) {
				return new BlockHitResult(new Vec3(from.f_82479_ + dx * t, from.f_82480_ + dy * t, from.f_82481_ + dz * t),
						face, pos, false);
			}
		}
		return BlockHitResult.m_82426_(to, Direction.nearest(dx, dy, dz), BlockPos.m_274446_(to));
	}

	// --- rules, time, services ---

	public GameRules m_46469_() {
		return gameRules;
	}

	public long m_46467_() {
		return gameTime;
	}

	public long m_46468_() {
		return dayTime;
	}

	public void setDayTime(long dayTime) {
		this.dayTime = dayTime;
	}

	/** Day while the sun is up: the first 12000 ticks of each 24000-tick day. */
	public boolean m_46461_() {
		return Math.floorMod(dayTime, 24000L) < 12000L;
	}

	public boolean m_46462_() {
		return !m_46461_();
	}

	public RandomSource m_213780_() {
		return f_46441_;
	}

	public void setSeed(long seed) {
		f_46441_.setSeed(seed);
	}

	public Difficulty m_46791_() {
		return difficulty;
	}

	public void setDifficulty(Difficulty difficulty) {
		this.difficulty = difficulty;
	}

	public DifficultyInstance m_6436_(BlockPos pos) {
		return new DifficultyInstance(difficulty, gameTime);
	}

	public DamageSources m_269111_() {
		return damageSources;
	}

	public RegistryAccess m_9598_() {
		return registryAccess;
	}

	public RecipeManager m_7465_() {
		return recipeManager;
	}

	public Scoreboard m_6188_() {
		return scoreboard;
	}

	@Nullable
	public MinecraftServer m_7654_() {
		return null;
	}
}
