// Stand-in for Minecraft's SoundEvents (host): the vanilla sound events the mod plays, kept by id.
package net.minecraft.sounds;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
	private static final Map<String, SoundEvent> ALL = new LinkedHashMap<>();

	// Vanilla events the mod names only by field; the stand-in keys them by that field name.
	public static final SoundEvent f_11736_ = register("f_11736_");
	public static final SoundEvent f_11983_ = register("f_11983_");
	public static final SoundEvent f_12563_ = register("f_12563_");

	private static SoundEvent register(String path) {
		SoundEvent e = SoundEvent.m_262824_(new ResourceLocation("minecraft", path));
		ALL.put(path, e);
		return e;
	}

	/** Vanilla sound events by path under "minecraft". */
	public static Map<String, SoundEvent> all() {
		return Collections.unmodifiableMap(ALL);
	}
}
