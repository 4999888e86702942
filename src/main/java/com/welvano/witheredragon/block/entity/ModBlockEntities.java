/*
 * Registers the forge's block entity type under the witheredragon namespace through a Forge
 * DeferredRegister. BLOCK_ENTITIES must be registered on the mod event bus before
 * DRAGONFORGE_WITHERED_INPUT resolves. The type is bound only to the DRAGONFORGE_WITHERED_INPUT
 * block.
 */
package com.welvano.witheredragon.block.entity;

import com.welvano.witheredragon.block.ModBlocks;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlockEntities {

    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "witheredragon");

    /**
     * The block is fetched inside the supplier, so it resolves only when registration runs; the
     * null argument leaves out a data-fixer type.
     */
    public static final RegistryObject<BlockEntityType<DragonforgeInputBlockEntity>> DRAGONFORGE_WITHERED_INPUT =
            BLOCK_ENTITIES.register("dragonforge_withered_input",
                    () -> BlockEntityType.Builder.m_155273_(DragonforgeInputBlockEntity::new,
                            ModBlocks.DRAGONFORGE_WITHERED_INPUT.get()).m_58966_(null));
}
