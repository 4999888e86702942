// Stand-in for Minecraft's DamageTypes (host): vanilla damage type keys, their types, and fire tag membership.
package net.minecraft.world.damagesource;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.DamageTypeTags;

public final class DamageTypes {
	private static final Map<ResourceKey<DamageType>, DamageType> TYPES = new HashMap<>();
	public static final ResourceKey<DamageType> f_268493_ = register("wither"), f_268641_ = register("wither_skull"),
			ON_FIRE = register("on_fire"), LAVA = register("lava"), GENERIC = register("generic"), GENERIC_KILL = register("generic_kill"),
			MOB_ATTACK = register("mob_attack"), PLAYER_ATTACK = register("player_attack"), FALL = register("fall");

	static {
		// Only on_fire and lava join the is_fire tag here; Minecraft's tag also holds in_fire,
		// hot_floor and fireball damage.
		DamageTypeTags.f_268745_.add(get(ON_FIRE));
		DamageTypeTags.f_268745_.add(get(LAVA));
	}

	private static ResourceKey<DamageType> register(String path) {
		ResourceKey<DamageType> key = ResourceKey.m_135785_(ResourceKey.m_135788_(new ResourceLocation("damage_type")), new ResourceLocation(path));
		TYPES.put(key, new DamageType());
		return key;
	}

	static DamageType get(ResourceKey<DamageType> key) { return TYPES.get(key); }
}
