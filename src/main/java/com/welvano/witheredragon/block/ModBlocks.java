package com.welvano.witheredragon.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Blocks of the mod, under the same names ModItems gives their block items.
 */
public class ModBlocks {

    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "witheredragon");

    public static final RegistryObject<Block> DRAGONFORGE_WITHERED_INPUT = BLOCKS.register("dragonforge_withered_input",
            () -> new DragonforgeWitheredInputBlock(BlockBehaviour.Properties.m_284310_().m_60978_(50.0F)));

    public static final RegistryObject<Block> DRAGONFORGE_WITHERED_BRICK = BLOCKS.register("dragonforge_withered_brick",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(50.0F)));

    /**
     * Placed by the wither breath and needed inside the forge; like fire it has no collision.
     */
    public static final RegistryObject<Block> WITHER_FIRE = BLOCKS.register("wither_fire",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60910_()));

    public static final RegistryObject<Block> WITHERED_BONE_BLOCK = BLOCKS.register("withered_bone_block",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(2.0F)));
}
