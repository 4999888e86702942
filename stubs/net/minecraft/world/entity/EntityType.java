// Stand-in for Minecraft's EntityType (host): factory, size and fire immunity of an entity kind; creates entities.
package net.minecraft.world.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class EntityType<T extends Entity> {
	public static final EntityType<Player> f_20532_ = new EntityType<>(null, false, EntityDimensions.m_20395_(0.6F, 1.8F), "player");
	public static final EntityType<ItemEntity> f_20461_ = new EntityType<>(ItemEntity::new, false, EntityDimensions.m_20395_(0.25F, 0.25F), "item");
	private final EntityFactory<T> factory;
	private final boolean fireImmune;
	private final EntityDimensions dimensions;
	private final String builtName;

	private EntityType(EntityFactory<T> factory, boolean fireImmune, EntityDimensions dimensions, String builtName) {
		this.factory = factory;
		this.fireImmune = fireImmune;
		this.dimensions = dimensions;
		this.builtName = builtName;
	}

	public T m_20615_(Level level) { return factory == null ? null : factory.m_20721_(this, level); }
	public EntityDimensions m_20680_() { return dimensions; }
	public boolean m_20672_() { return fireImmune; }

	public String m_20675_() {
		ResourceLocation key = ForgeRegistries.ENTITY_TYPES.getKey(this);
		return "entity." + (key == null ? builtName : key.m_135827_() + "." + key.m_135815_().replace('/', '.'));
	}

	@FunctionalInterface
	public interface EntityFactory<T extends Entity> {
		T m_20721_(EntityType<T> type, Level level);
	}

	public static class Builder<T extends Entity> {
		private final EntityFactory<T> factory;
		private boolean fireImmune;
		private EntityDimensions dimensions = EntityDimensions.m_20395_(0.6F, 1.8F);

		private Builder(EntityFactory<T> factory) { this.factory = factory; }

		/**
		 * The category is ignored here; Minecraft stores it in the type it builds.
		 */
		public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory); }

		public Builder<T> m_20699_(float width, float height) {
			dimensions = EntityDimensions.m_20395_(width, height);
			return this;
		}

		public Builder<T> m_20719_() {
			fireImmune = true;
			return this;
		}

		// Client tracking and update intervals have no effect in the stand-in.
		public Builder<T> m_20702_(int chunks) { return this; }
		public Builder<T> m_20717_(int ticks) { return this; }
		public EntityType<T> m_20712_(String name) { return new EntityType<>(factory, fireImmune, dimensions, name); }
	}
}
