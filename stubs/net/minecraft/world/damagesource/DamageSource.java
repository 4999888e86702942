// Stand-in for Minecraft's DamageSource (host): a damage type with its direct and causing entities.
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;

public class DamageSource {
	private final ResourceKey<DamageType> key;
	private final Entity entity;

	public DamageSource(ResourceKey<DamageType> key, Entity entity) { this.key = key; this.entity = entity; }

	public DamageSource(ResourceKey<DamageType> key) { this(key, null); }

	public Entity m_7639_() { return entity; }

	/**
	 * Same entity as m_7639_; Minecraft keeps a direct entity, such as an arrow, apart from the
	 * causer.
	 */
	public Entity m_7640_() { return entity; }

	public boolean m_276093_(ResourceKey<DamageType> other) { return key == other; }

	public boolean m_269533_(TagKey<DamageType> tag) { return tag.contains(DamageTypes.get(key)); }
}
