// Stand-in for the dragon mod's IafEntityRegistry (host): entity types for the dragons and the ghost, and their attributes.
package com.github.alexthe666.iceandfire.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class IafEntityRegistry {
	/**
	 * Only the three dragons and the ghost are registered in this stub, while the mod registers
	 * many more entity types under this namespace.
	 */
	public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "iceandfire");
	public static final RegistryObject<EntityType<EntityFireDragon>> FIRE_DRAGON = ENTITIES.register("fire_dragon",
			() -> EntityType.Builder.m_20704_(EntityFireDragon::new, MobCategory.CREATURE).m_20699_(2, 2).m_20719_().m_20712_("fire_dragon"));
	public static final RegistryObject<EntityType<EntityIceDragon>> ICE_DRAGON = ENTITIES.register("ice_dragon",
			() -> EntityType.Builder.m_20704_(EntityIceDragon::new, MobCategory.CREATURE).m_20699_(2, 2).m_20712_("ice_dragon"));
	public static final RegistryObject<EntityType<EntityLightningDragon>> LIGHTNING_DRAGON = ENTITIES.register("lightning_dragon",
			() -> EntityType.Builder.m_20704_(EntityLightningDragon::new, MobCategory.CREATURE).m_20699_(2, 2).m_20712_("lightning_dragon"));
	public static final RegistryObject<EntityType<EntityGhost>> GHOST = ENTITIES.register("ghost",
			() -> EntityType.Builder.m_20704_(EntityGhost::new, MobCategory.MONSTER).m_20699_(0.8F, 1.9F).m_20719_().m_20712_("ghost"));

	public static void onAttributeCreation(EntityAttributeCreationEvent event) {
		for (var type : java.util.List.of(FIRE_DRAGON, ICE_DRAGON, LIGHTNING_DRAGON)) event.put(type.get(), EntityDragonBase.bakeAttributes().m_22265_());
		event.put(GHOST.get(), EntityGhost.bakeAttributes().m_22265_());
	}
}
