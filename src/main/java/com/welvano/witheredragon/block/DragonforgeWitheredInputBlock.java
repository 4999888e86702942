/*
 * Core block of the withered dragonforge multiblock. It stores an ASSEMBLED flag in its block
 * state, creates a DragonforgeInputBlockEntity, opens that entity's menu when used, and hands
 * server-side ticking to the entity's static tick method. The block entity's periodic structure
 * check is what writes ASSEMBLED. The entity then reads the flag back to decide whether pressure
 * and processing may advance.
 */
package com.welvano.witheredragon.block;

import com.welvano.witheredragon.block.entity.DragonforgeInputBlockEntity;
import com.welvano.witheredragon.block.entity.ModBlockEntities;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

public class DragonforgeWitheredInputBlock extends Block implements EntityBlock {

    /**
     * Written by the block entity's structure check; true only while the surrounding multiblock
     * was last found complete.
     */
    public static final BooleanProperty ASSEMBLED = BooleanProperty.m_61465_("assembled");

    public DragonforgeWitheredInputBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // Every placed block starts unassembled until the first structure check runs.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(ASSEMBLED, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Registers ASSEMBLED with the state definition, which the constructor's default-state
        // setter depends on.
        builder.m_61104_(ASSEMBLED);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player,
                                     InteractionHand hand, BlockHitResult hit) {
        // Reacts only when this position holds the forge's block entity; otherwise PASS leaves the
        // click to other handlers.
        if (level.m_7702_(pos) instanceof DragonforgeInputBlockEntity be) {
            // The screen is opened only on the server, which sends the menu and this position to
            // the client through NetworkHooks.
            if (!level.f_46443_) {
                if (player instanceof ServerPlayer serverPlayer) {
                    NetworkHooks.openScreen(serverPlayer, be, pos);
                }
            }
            // The client answers SUCCESS and the server CONSUME, so both sides treat the click as
            // handled.
            return level.f_46443_ ? InteractionResult.SUCCESS : InteractionResult.CONSUME;
        }
        return InteractionResult.PASS;
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new DragonforgeInputBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state,
                                                                  BlockEntityType<T> type) {
        // A ticker exists only on the server and only for the forge's own type; the client gets
        // null and never ticks. The cast relies on the type match just checked.
        if (!level.f_46443_ && type == ModBlockEntities.DRAGONFORGE_WITHERED_INPUT.get()) {
            return (tickLevel, pos, tickState, blockEntity) ->
                    DragonforgeInputBlockEntity.tick(tickLevel, pos, tickState, (DragonforgeInputBlockEntity) blockEntity);
        }
        return null;
    }
}
