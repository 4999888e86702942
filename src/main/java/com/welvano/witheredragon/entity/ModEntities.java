/*
 * Defers registration of the mod's entity types under the witheredragon namespace. The suppliers
 * run only once ENTITIES is attached to the mod event bus, and each RegistryObject resolves after
 * that. Three withered dragons, two summoned skeleton kinds, a breath projectile and a dragon
 * skull are declared. The dragons share one builder helper. The skeletons are MONSTER, the breath
 * and skull MISC, and the dragons CREATURE.
 */
package com.welvano.witheredragon.entity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEntities {

    public static final DeferredRegister<EntityType<?>> ENTITIES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "witheredragon");

    /**
     * Shared dragon settings: 2.0 by 2.0 dimensions, the m_20719_ flag, and 16 and 3 passed to
     * m_20702_ and m_20717_. Each dragon type adds only its id.
     */
    private static <T extends Entity> EntityType.Builder<T> witheredDragonBuilder(EntityType.EntityFactory<T> factory) {
        return EntityType.Builder.m_20704_(factory, MobCategory.CREATURE).m_20699_(2.0F, 2.0F).m_20719_().m_20702_(16).m_20717_(3);
    }

    /**
     * In each entry the registry name matches the id given to m_20712_.
     */
    public static final RegistryObject<EntityType<EntityWitheredFireDragon>> WITHERED_FIRE_DRAGON =
            ENTITIES.register("withered_fire_dragon",
                    () -> witheredDragonBuilder(EntityWitheredFireDragon::new).m_20712_("withered_fire_dragon"));

    public static final RegistryObject<EntityType<EntityWitheredIceDragon>> WITHERED_ICE_DRAGON =
            ENTITIES.register("withered_ice_dragon",
                    () -> witheredDragonBuilder(EntityWitheredIceDragon::new).m_20712_("withered_ice_dragon"));

    public static final RegistryObject<EntityType<EntityWitheredLightningDragon>> WITHERED_LIGHTNING_DRAGON =
            ENTITIES.register("withered_lightning_dragon",
                    () -> witheredDragonBuilder(EntityWitheredLightningDragon::new).m_20712_("withered_lightning_dragon"));

    public static final RegistryObject<EntityType<EntitySummonedWitherSkeleton>> SUMMONED_WITHER_SKELETON =
            ENTITIES.register("summoned_wither_skeleton",
                    () -> EntityType.Builder.m_20704_(EntitySummonedWitherSkeleton::new, MobCategory.MONSTER)
                            .m_20699_(0.7F, 2.4F).m_20702_(8).m_20712_("summoned_wither_skeleton"));

    /**
     * Higher tracking values than the other types (64 and 10), and a small 0.25 box.
     */
    public static final RegistryObject<EntityType<EntityWitherBreath>> WITHER_BREATH =
            ENTITIES.register("wither_breath",
                    () -> EntityType.Builder.m_20704_(EntityWitherBreath::new, MobCategory.MISC)
                            .m_20699_(0.25F, 0.25F).m_20702_(64).m_20717_(10).m_20712_("wither_breath"));

    public static final RegistryObject<EntityType<EntitySummonedSkeleton>> SUMMONED_SKELETON =
            ENTITIES.register("summoned_skeleton",
                    () -> EntityType.Builder.m_20704_(EntitySummonedSkeleton::new, MobCategory.MONSTER)
                            .m_20699_(0.6F, 1.99F).m_20702_(8).m_20712_("summoned_skeleton"));

    /**
     * Skull is fire immune through m_20719_ flagged before build.
     */
    public static final RegistryObject<EntityType<EntityWitheredDragonSkull>> WITHERED_DRAGON_SKULL =
            ENTITIES.register("withered_dragon_skull",
                    () -> EntityType.Builder.m_20704_(EntityWitheredDragonSkull::new, MobCategory.MISC)
                            .m_20699_(0.9F, 0.65F).m_20702_(10).m_20719_().m_20712_("withered_dragon_skull"));
}
