// Stand-in for Minecraft's EntityType (host): factory, category, size and flags of an entity kind; creates entities.
package net.minecraft.world.entity;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.WitherSkeleton;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class EntityType<T extends Entity> {
	private static final Map<String, EntityType<?>> VANILLA = new LinkedHashMap<>();

	public static final EntityType<Player> f_20532_ = vanilla("player",
			Builder.<Player>m_20710_(MobCategory.MISC).m_20698_().m_20699_(0.6F, 1.8F));
	public static final EntityType<ItemEntity> f_20461_ = vanilla("item",
			Builder.<ItemEntity>m_20704_(ItemEntity::new, MobCategory.MISC).m_20699_(0.25F, 0.25F));
	public static final EntityType<Skeleton> SKELETON = vanilla("skeleton",
			Builder.<Skeleton>m_20704_(Skeleton::new, MobCategory.MONSTER).m_20699_(0.6F, 1.99F));
	public static final EntityType<WitherSkeleton> WITHER_SKELETON = vanilla("wither_skeleton",
			Builder.<WitherSkeleton>m_20704_(WitherSkeleton::new, MobCategory.MONSTER).m_20719_().m_20699_(0.7F, 2.4F));
	public static final EntityType<Player> PLAYER = f_20532_;
	public static final EntityType<ItemEntity> ITEM = f_20461_;

	private final EntityFactory<T> factory;
	private final MobCategory category;
	private final EntityDimensions dimensions;
	private final boolean fireImmune;
	private final boolean serialize;
	private final int clientTrackingRange;
	private final int updateInterval;
	private final String builtName;

	public EntityType(EntityFactory<T> factory, MobCategory category, boolean serialize, boolean fireImmune,
					  EntityDimensions dimensions, int clientTrackingRange, int updateInterval, String builtName) {
		this.factory = factory;
		this.category = category;
		this.serialize = serialize;
		this.fireImmune = fireImmune;
		this.dimensions = dimensions;
		this.clientTrackingRange = clientTrackingRange;
		this.updateInterval = updateInterval;
		this.builtName = builtName;
	}

	private static <T extends Entity> EntityType<T> vanilla(String name, Builder<T> builder) {
		EntityType<T> type = builder.m_20712_(name);
		VANILLA.put(name, type);
		return type;
	}

	public static Map<String, EntityType<?>> all() { return Collections.unmodifiableMap(VANILLA); }

	public static ResourceLocation m_20613_(EntityType<?> type) {
		ResourceLocation key = ForgeRegistries.ENTITY_TYPES.getKey(type);
		if (key == null) {
			for (Map.Entry<String, EntityType<?>> e : VANILLA.entrySet()) {
				if (e.getValue() == type) return new ResourceLocation("minecraft", e.getKey());
			}
		}
		return key;
	}

	public T m_20615_(Level level) {
		if (factory == null) return null;
		return factory.m_20721_(this, level);
	}

	public MobCategory m_20674_() { return category; }
	public EntityDimensions m_20680_() { return dimensions; }
	public float m_20678_() { return dimensions.f_20377_; }
	public float m_20679_() { return dimensions.f_20378_; }
	public boolean m_20672_() { return fireImmune; }
	public boolean m_20654_() { return serialize; }
	public int m_20681_() { return clientTrackingRange; }
	public int m_20682_() { return updateInterval; }

	public String m_20675_() {
		ResourceLocation key = m_20613_(this);
		return key == null ? "entity." + builtName : "entity." + key.m_135827_() + "." + key.m_135815_().replace('/', '.');
	}

	@Override public String toString() {
		ResourceLocation key = m_20613_(this);
		return key == null ? builtName : key.toString();
	}

	@FunctionalInterface
	public interface EntityFactory<T extends Entity> {
		T m_20721_(EntityType<T> type, Level level);
	}

	public static class Builder<T extends Entity> {
		private final EntityFactory<T> factory;
		private final MobCategory category;
		private boolean serialize = true;
		private boolean fireImmune;
		private EntityDimensions dimensions = EntityDimensions.m_20395_(0.6F, 1.8F);
		private int clientTrackingRange = 5;
		private int updateInterval = 3;

		private Builder(EntityFactory<T> factory, MobCategory category) {
			this.factory = factory;
			this.category = category;
		}

		public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
			return new Builder<>(factory, category);
		}

		public static <T extends Entity> Builder<T> m_20710_(MobCategory category) {
			return new Builder<>(null, category);
		}

		public Builder<T> m_20699_(float width, float height) {
			this.dimensions = EntityDimensions.m_20395_(width, height);
			return this;
		}

		public Builder<T> m_20719_() { this.fireImmune = true; return this; }

		public Builder<T> m_20698_() { this.serialize = false; return this; }

		public Builder<T> m_20702_(int chunks) { this.clientTrackingRange = chunks; return this; }

		public Builder<T> m_20717_(int ticks) { this.updateInterval = ticks; return this; }

		public EntityType<T> m_20712_(String name) {
			return new EntityType<>(factory, category, serialize, fireImmune, dimensions, clientTrackingRange, updateInterval, name);
		}
	}
}
