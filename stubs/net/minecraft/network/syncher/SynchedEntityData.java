// Stand-in for Minecraft's SynchedEntityData (host): per-class accessor ids and an entity's synced values.
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.entity.Entity;

public class SynchedEntityData {
	private static final Map<Class<?>, Integer> LAST_ID = new HashMap<>();
	private final Map<Integer, Object> items = new HashMap<>();

	public static synchronized <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> clazz, EntityDataSerializer<T> serializer) {
		int id = 0;
		for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
			if (LAST_ID.containsKey(c)) {
				id = LAST_ID.get(c) + 1;
				break;
			}
		}
		LAST_ID.put(clazz, id);
		return new EntityDataAccessor<>(id);
	}

	public <T> void m_135372_(EntityDataAccessor<T> accessor, T value) {
		if (items.putIfAbsent(accessor.id, value) != null) throw new IllegalArgumentException("Duplicate id value for " + accessor.id + "!");
	}

	@SuppressWarnings("unchecked")
	public <T> T m_135370_(EntityDataAccessor<T> accessor) { return (T) items.get(accessor.id); }

	/**
	 * Stores the value without the equality check, dirty flag or entity callback that Minecraft
	 * runs on a change.
	 */
	public <T> void m_135381_(EntityDataAccessor<T> accessor, T value) { items.put(accessor.id, value); }
}
