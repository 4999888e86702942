// Stand-in for Minecraft's DamageTypes (host): vanilla damage type keys, their types, and fire tag membership.
package net.minecraft.world.damagesource;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.DamageTypeTags;

public final class DamageTypes {
	public static final ResourceKey<Registry<DamageType>> REGISTRY = ResourceKey.m_135788_(new ResourceLocation("damage_type"));
	private static final Map<ResourceKey<DamageType>, DamageType> TYPES = new LinkedHashMap<>();

	public static final ResourceKey<DamageType> f_268493_ = register("wither", "wither", 0.0f);
	public static final ResourceKey<DamageType> f_268641_ = register("wither_skull", "witherSkull", 0.1f);
	public static final ResourceKey<DamageType> IN_FIRE = register("in_fire", "inFire", 0.1f);
	public static final ResourceKey<DamageType> ON_FIRE = register("on_fire", "onFire", 0.0f);
	public static final ResourceKey<DamageType> LAVA = register("lava", "lava", 0.1f);
	public static final ResourceKey<DamageType> GENERIC = register("generic", "generic", 0.0f);
	public static final ResourceKey<DamageType> GENERIC_KILL = register("generic_kill", "genericKill", 0.0f);
	public static final ResourceKey<DamageType> MOB_ATTACK = register("mob_attack", "mob", 0.1f);
	public static final ResourceKey<DamageType> PLAYER_ATTACK = register("player_attack", "player", 0.1f);
	public static final ResourceKey<DamageType> FALL = register("fall", "fall", 0.0f);
	public static final ResourceKey<DamageType> MAGIC = register("magic", "magic", 0.0f);

	static {
		DamageTypeTags.f_268745_.add(TYPES.get(IN_FIRE));
		DamageTypeTags.f_268745_.add(TYPES.get(ON_FIRE));
		DamageTypeTags.f_268745_.add(TYPES.get(LAVA));
	}

	private DamageTypes() {
	}

	private static ResourceKey<DamageType> register(String path, String msgId, float exhaustion) {
		ResourceKey<DamageType> key = ResourceKey.m_135785_(REGISTRY, new ResourceLocation(path));
		TYPES.put(key, new DamageType(msgId, exhaustion));
		return key;
	}

	public static DamageType get(ResourceKey<DamageType> key) {
		DamageType type = TYPES.get(key);
		if (type == null) throw new IllegalArgumentException("Unknown damage type " + key);
		return type;
	}

	public static Map<ResourceKey<DamageType>, DamageType> all() {
		return Collections.unmodifiableMap(TYPES);
	}
}
