// Stand-in for Minecraft's ParticleTypes (host): the vanilla particle kinds the mod spawns, with their ids.
package net.minecraft.core.particles;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class ParticleTypes {
	private static final Map<String, ParticleType<?>> ALL = new LinkedHashMap<>();

	public static final SimpleParticleType f_123745_ = register("soul_fire_flame", new SimpleParticleType(false));
	public static final SimpleParticleType f_123755_ = register("smoke", new SimpleParticleType(false));

	private static <T extends ParticleType<?>> T register(String name, T type) {
		ALL.put(name, type);
		return type;
	}

	/** Vanilla particle types by path under "minecraft". */
	public static Map<String, ParticleType<?>> all() {
		return Collections.unmodifiableMap(ALL);
	}
}
