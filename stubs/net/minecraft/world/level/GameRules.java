// Stand-in for Minecraft's GameRules (host): per-level boolean game rules, keyed; mob griefing on by default.
package net.minecraft.world.level;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.server.MinecraftServer;

public class GameRules {
	private static final Map<Key<BooleanValue>, Boolean> DEFAULTS = new LinkedHashMap<>();

	public static final Key<BooleanValue> f_46132_ = register("mobGriefing", true);
	public static final Key<BooleanValue> RULE_DOMOBLOOT = register("doMobLoot", true);
	public static final Key<BooleanValue> RULE_DAYLIGHT = register("doDaylightCycle", true);

	private final Map<Key<BooleanValue>, BooleanValue> rules = new LinkedHashMap<>();

	public GameRules() {
		DEFAULTS.forEach((key, value) -> rules.put(key, new BooleanValue(value)));
	}

	private static Key<BooleanValue> register(String id, boolean defaultValue) {
		Key<BooleanValue> key = new Key<>(id);
		DEFAULTS.put(key, defaultValue);
		return key;
	}

	public BooleanValue m_46170_(Key<BooleanValue> key) {
		BooleanValue value = rules.get(key);
		if (value == null) throw new IllegalArgumentException("Unknown game rule " + key.m_46328_());
		return value;
	}

	public boolean m_46207_(Key<BooleanValue> key) {
		return m_46170_(key).m_46223_();
	}

	public static final class Key<T> {
		private final String id;

		Key(String id) {
			this.id = id;
		}

		public String m_46328_() {
			return id;
		}

		@Override
		public String toString() {
			return id;
		}
	}

	public static class BooleanValue {
		private boolean value;

		BooleanValue(boolean value) {
			this.value = value;
		}

		public boolean m_46223_() {
			return value;
		}

		public void m_46246_(boolean value, @Nullable MinecraftServer server) {
			this.value = value;
		}
	}
}
