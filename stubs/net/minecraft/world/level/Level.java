// Stand-in for Minecraft's Level (host): blocks in a map, block entities, entities, a tick driver, recorded sounds/particles, rules, day time and a seedable random.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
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
	// Every sound played and every particle burst sent in this level, in order.
	public final List<PlayedSound> sounds = new ArrayList<>();
	public final List<SentParticles> particles = new ArrayList<>();
	private final RandomSource random = RandomSource.m_216327_();
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
	private final List<Entity> entities = new ArrayList<>();
	private final GameRules gameRules = new GameRules();
	private final DamageSources damageSources = new DamageSources();
	private final RecipeManager recipeManager = new RecipeManager();
	private final Scoreboard scoreboard = new Scoreboard();
	private long dayTime;

	protected Level(boolean clientSide) { f_46443_ = clientSide; }

	public record PlayedSound(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
	}

	public record SentParticles(ParticleOptions type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
	}

	public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_()); }

	// Sets the block; a changed block drops its old block entity and, if it is an EntityBlock, gets a new one.
	public boolean m_46597_(BlockPos pos, BlockState state) {
		// Unlike the game's setBlockAndUpdate, no neighbour updates, onPlace/onRemove calls or
		// client sync happen here.
		BlockState old = m_8055_(pos);
		if (old == state) return false;
		if (state.m_60795_()) blocks.remove(pos);
		else blocks.put(pos, state);
		if (old.m_60734_() != state.m_60734_()) {
			m_46747_(pos);
			BlockEntity be = state.m_60734_() instanceof EntityBlock block ? block.m_142194_(pos, state) : null;
			if (be != null) {
				blockEntities.put(pos, be);
				be.m_142339_(this);
			}
		}
		return true;
	}

	public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }

	public void m_46747_(BlockPos pos) { blockEntities.remove(pos); }

	/**
	 * No EntityJoinLevelEvent is posted here, unlike Forge's patched server level, where a
	 * cancelled event keeps the entity out.
	 */
	public boolean m_7967_(Entity entity) { return !entity.m_213877_() && !entities.contains(entity) && entities.add(entity); }

	// Entities currently in the level (removed ones are gone after the tick that noticed them).
	public List<Entity> entities() { return Collections.unmodifiableList(entities); }

	public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
		List<T> out = new ArrayList<>();
		for (Entity e : entities)
			if (!e.m_213877_() && type.isInstance(e) && e.m_20191_().m_82381_(box) && filter.test(type.cast(e))) out.add(type.cast(e));
		return out;
	}

	public List<Player> m_6907_() {
		List<Player> out = new ArrayList<>();
		for (Entity e : entities) if (!e.m_213877_() && e instanceof Player p) out.add(p);
		return out;
	}

	public Player m_46003_(UUID uuid) {
		for (Player p : m_6907_()) if (p.m_20148_().equals(uuid)) return p;
		return null;
	}

	// One game tick: entities tick, removed ones leave, block entity tickers run, the day advances.
	@SuppressWarnings({"unchecked", "rawtypes"})
	public void tick() {
		for (Entity e : new ArrayList<>(entities)) if (!e.m_213877_()) e.m_8119_();
		removeRemovedEntities();
		for (BlockEntity be : new ArrayList<>(blockEntities.values())) {
			BlockState state = m_8055_(be.m_58899_());
			if (blockEntities.get(be.m_58899_()) == be && state.m_60734_() instanceof EntityBlock block) {
				BlockEntityTicker ticker = block.m_142354_(this, state, be.m_58903_());
				if (ticker != null) ticker.m_155252_(this, be.m_58899_(), state, be);
			}
		}
		dayTime++;
	}

	// Takes out every removed entity, posting EntityLeaveLevelEvent for each.
	public void removeRemovedEntities() {
		List<Entity> leaving = entities.stream().filter(Entity::m_213877_).toList();
		entities.removeAll(leaving);
		for (Entity e : leaving) MinecraftForge.EVENT_BUS.post(new EntityLeaveLevelEvent(e, this));
	}

	public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		// The sound is only recorded, at the block centre, while the game sends it to nearby
		// players other than the given one.
		sounds.add(new PlayedSound(player, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, sound, source, volume, pitch));
	}

	// Walks the voxels the segment passes through; the first block with collision is hit, else a miss at the end.
	public BlockHitResult m_45547_(ClipContext ctx) {
		// Every block with collision counts as a full cube, and the context's block and fluid
		// modes and entity are ignored, where the game traces each block's own shape.
		Vec3 from = ctx.from(), to = ctx.to();
		double dx = to.f_82479_ - from.f_82479_, dy = to.f_82480_ - from.f_82480_, dz = to.f_82481_ - from.f_82481_;
		int x = Mth.m_14107_(from.f_82479_), y = Mth.m_14107_(from.f_82480_), z = Mth.m_14107_(from.f_82481_);
		BlockPos pos = new BlockPos(x, y, z);
		if (m_8055_(pos).hasCollision()) return new BlockHitResult(from, Direction.nearest(-dx, -dy, -dz), pos, true);
		int sx = (int) Math.signum(dx), sy = (int) Math.signum(dy), sz = (int) Math.signum(dz);
		double tdx = 1.0 / Math.abs(dx), tdy = 1.0 / Math.abs(dy), tdz = 1.0 / Math.abs(dz);
		double tx = sx == 0 ? Double.POSITIVE_INFINITY : tdx * (sx > 0 ? x + 1 - from.f_82479_ : from.f_82479_ - x);
		double ty = sy == 0 ? Double.POSITIVE_INFINITY : tdy * (sy > 0 ? y + 1 - from.f_82480_ : from.f_82480_ - y);
		double tz = sz == 0 ? Double.POSITIVE_INFINITY : tdz * (sz > 0 ? z + 1 - from.f_82481_ : from.f_82481_ - z);
		while (true) {
			double t;
			Direction face;
			if (tx <= ty && tx <= tz) {
				t = tx;
				x += sx;
				tx += tdx;
				face = sx > 0 ? Direction.WEST : Direction.EAST;
			} else if (ty <= tz) {
				t = ty;
				y += sy;
				ty += tdy;
				face = sy > 0 ? Direction.DOWN : Direction.UP;
			} else {
				t = tz;
				z += sz;
				tz += tdz;
				face = sz > 0 ? Direction.NORTH : Direction.SOUTH;
			}
			if (t > 1.0) return BlockHitResult.m_82426_(to, Direction.nearest(dx, dy, dz), BlockPos.m_274446_(to));
			pos = new BlockPos(x, y, z);
			if (m_8055_(pos).hasCollision()) return new BlockHitResult(new Vec3(from.f_82479_ + dx * t, from.f_82480_ + dy * t, from.f_82481_ + dz * t), face, pos, false);
		}
	}

	public GameRules m_46469_() { return gameRules; }

	// Day while the sun is up: the first 12000 ticks of each 24000-tick day.
	public boolean m_46461_() { return dayTime % 24000 < 12000; }

	public RandomSource m_213780_() { return random; }

	public void setSeed(long seed) { random.setSeed(seed); }

	/**
	 * Ignores the position and returns a fresh default instance, where the game works it out from
	 * the level's difficulty and the chunk's inhabited time.
	 */
	public DifficultyInstance m_6436_(BlockPos pos) { return new DifficultyInstance(); }

	public DamageSources m_269111_() { return damageSources; }

	public RegistryAccess m_9598_() { return new RegistryAccess(); }

	public RecipeManager m_7465_() { return recipeManager; }

	public Scoreboard m_6188_() { return scoreboard; }

	/**
	 * Always null here, even on the server side, where a server level returns its server.
	 */
	public MinecraftServer m_7654_() { return null; }
}
