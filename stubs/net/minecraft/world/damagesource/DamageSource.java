// Stand-in for Minecraft's DamageSource (host): a damage type with its direct and causing entities.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;

public class DamageSource {
	private final ResourceKey<DamageType> key;
	private final DamageType type;
	@Nullable
	private final Entity directEntity;
	@Nullable
	private final Entity causingEntity;

	public DamageSource(ResourceKey<DamageType> key, @Nullable Entity directEntity, @Nullable Entity causingEntity) {
		this.key = key;
		this.type = DamageTypes.get(key);
		this.directEntity = directEntity;
		this.causingEntity = causingEntity;
	}

	public DamageSource(ResourceKey<DamageType> key, @Nullable Entity entity) {
		this(key, entity, entity);
	}

	public DamageSource(ResourceKey<DamageType> key) {
		this(key, null, null);
	}

	public ResourceKey<DamageType> key() {
		return key;
	}

	public DamageType m_269415_() {
		return type;
	}

	public String m_19385_() {
		return type.msgId();
	}

	public float m_19377_() {
		return type.exhaustion();
	}

	@Nullable
	public Entity m_7639_() {
		return causingEntity;
	}

	@Nullable
	public Entity m_7640_() {
		return directEntity;
	}

	public boolean m_276093_(ResourceKey<DamageType> other) {
		return key == other;
	}

	public boolean m_269533_(TagKey<DamageType> tag) {
		return tag.contains(type);
	}

	@Override
	public String toString() {
		return "DamageSource (" + type.msgId() + ")";
	}
}
