// Stand-in for Minecraft's SynchedEntityData (host): per-class accessor ids and an entity's synced values with dirty flags.
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.world.entity.Entity;

public class SynchedEntityData {
	private static final Map<Class<?>, Integer> LAST_ID = new HashMap<>();
	private final Entity entity;
	private final Map<Integer, DataItem<?>> items = new LinkedHashMap<>();
	private boolean dirty;

	public SynchedEntityData(Entity entity) {
		this.entity = entity;
	}

	public static <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> clazz, EntityDataSerializer<T> serializer) {
		synchronized (LAST_ID) {
			int id;
			if (LAST_ID.containsKey(clazz)) {
				id = LAST_ID.get(clazz) + 1;
			} else {
				id = 0;
				for (Class<?> c = clazz.getSuperclass(); c != null; c = c.getSuperclass()) {
					if (LAST_ID.containsKey(c)) { id = LAST_ID.get(c) + 1; break; }
				}
			}
			if (id > 254) throw new IllegalArgumentException("Data value id is too big with " + id + "! (Max is 254)");
			LAST_ID.put(clazz, id);
			return serializer.m_135021_(id);
		}
	}

	public <T> void m_135372_(EntityDataAccessor<T> accessor, T value) {
		int id = accessor.m_135015_();
		if (items.containsKey(id)) throw new IllegalArgumentException("Duplicate id value for " + id + "!");
		items.put(id, new DataItem<>(accessor, value));
	}

	@SuppressWarnings("unchecked")
	private <T> DataItem<T> item(EntityDataAccessor<T> accessor) {
		DataItem<?> item = items.get(accessor.m_135015_());
		if (item == null) throw new IllegalArgumentException("Unknown data id " + accessor.m_135015_() + " on " + entity.getClass().getName());
		return (DataItem<T>) item;
	}

	public <T> T m_135370_(EntityDataAccessor<T> accessor) { return item(accessor).value; }

	public <T> void m_135381_(EntityDataAccessor<T> accessor, T value) { m_276349_(accessor, value, false); }

	public <T> void m_276349_(EntityDataAccessor<T> accessor, T value, boolean force) {
		DataItem<T> item = item(accessor);
		if (force || !java.util.Objects.equals(value, item.value)) {
			item.value = value;
			item.dirty = true;
			dirty = true;
			entity.m_7350_(accessor);
		}
	}

	public boolean m_135352_() { return dirty; }

	public boolean m_135388_() { return items.isEmpty(); }

	public boolean hasItem(EntityDataAccessor<?> accessor) { return items.containsKey(accessor.m_135015_()); }

	/** Clears the dirty flags, as sending a sync packet would. */
	public void clearDirty() {
		for (DataItem<?> item : items.values()) item.dirty = false;
		dirty = false;
	}

	private static final class DataItem<T> {
		final EntityDataAccessor<T> accessor;
		T value;
		boolean dirty;

		DataItem(EntityDataAccessor<T> accessor, T value) {
			this.accessor = accessor;
			this.value = value;
		}
	}
}
