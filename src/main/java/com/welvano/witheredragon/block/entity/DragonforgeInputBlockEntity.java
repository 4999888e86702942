/*
 * Block entity of the withered dragonforge: a two-slot container (input, output) that converts
 * input items by dragonforging recipe once the surrounding multiblock is assembled and
 * pressurized. The static tick rechecks the structure on a cooldown and writes the result into the
 * block's ASSEMBLED state. A broken structure resets all progress. While assembled, each tick
 * builds pressure until the configured time is reached, then processItem advances recipe progress.
 * The counters reach DragonforgeMenu through dataAccess, and they are saved to NBT alongside the
 * items.
 */
package com.welvano.witheredragon.block.entity;

import com.welvano.witheredragon.block.DragonforgeWitheredInputBlock;
import com.welvano.witheredragon.block.ModBlocks;
import com.welvano.witheredragon.config.WitheredDragonConfig;
import com.welvano.witheredragon.menu.DragonforgeMenu;
import com.welvano.witheredragon.recipe.DragonforgingRecipe;
import com.welvano.witheredragon.recipe.ModRecipes;
import com.welvano.witheredragon.sound.ModSounds;

import java.util.Optional;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class DragonforgeInputBlockEntity extends BlockEntity implements Container, MenuProvider {

    /**
     * A structure scan reads up to 124 blocks, so it runs on a cooldown instead of every tick.
     */
    private static final int CHECK_INTERVAL_TICKS = 20;

    /**
     * In ticks, from the config's seconds: the default 300 s is 6000 ticks.
     */
    public static int pressureTime() {
        // The config is read on each call, so a changed value takes effect at the next comparison.
        return WitheredDragonConfig.PRESSURE_TIME_SECONDS.get() * 20;
    }

    /**
     * Used only as the initial maxProgress and as the load fallback; processItem replaces
     * maxProgress from the config on every working tick.
     */
    public static final int DEFAULT_PROCESSING_TIME = 1200; // 1 minute

    private static final int SLOT_INPUT = 0;
    private static final int SLOT_OUTPUT = 1;

    /**
     * Starts at 0, so the first tick after creation or loading checks the structure at once.
     */
    private int checkCooldown = 0;
    private int pressureProgress = 0;
    /**
     * Latches once pressureProgress reaches pressureTime() and stays set until the structure
     * breaks; processing advances only while it is true.
     */
    private boolean pressurized = false;
    private int progress = 0;
    private int maxProgress = DEFAULT_PROCESSING_TIME;

    /**
     * Slot 0 is the input and slot 1 the output; empty slots hold the empty stack, never null.
     */
    private final NonNullList<ItemStack> items = NonNullList.m_122780_(2, ItemStack.f_41583_);

    // Persistent cached container for recipe checks
    private final SimpleContainer recipeCheckContainer = new SimpleContainer(1);

    /**
     * Synced to the menu; index 1 comes from the config and index 4 is derived from block state, so their
     * setters are ignored.
     */
    private final ContainerData dataAccess = new ContainerData() {
        @Override
        public int m_6413_(int index) {
            // Index 0 is pressure built, 2 is item progress and 3 is its target; e.g. index 4
            // reads 1 while the block state shows ASSEMBLED true.
            return switch (index) {
                case 0 -> pressureProgress;
                case 1 -> pressureTime();
                case 2 -> progress;
                case 3 -> maxProgress;
                case 4 -> isAssembledState() ? 1 : 0;
                default -> 0;
            };
        }

        @Override
        public void m_8050_(int index, int value) {
            switch (index) {
                case 0 -> pressureProgress = value;
                case 2 -> progress = value;
                case 3 -> maxProgress = value;
            }
        }

        @Override
        public int m_6499_() {
            // Matches the five indices 0 to 4 served by the getter.
            return 5;
        }
    };

    public DragonforgeInputBlockEntity(BlockPos pos, BlockState blockState) {
        super(ModBlockEntities.DRAGONFORGE_WITHERED_INPUT.get(), pos, blockState);
    }

    public ContainerData getDataAccess() {
        return dataAccess;
    }

    public boolean isPressurized() {
        return pressurized;
    }

    /**
     * Reads the live block state, so the menu sees changes made by tick; gives false with no level
     * or when the state lacks the property.
     */
    private boolean isAssembledState() {
        if (f_58857_ == null) return false;
        BlockState state = f_58857_.m_8055_(f_58858_);
        return state.m_61138_(DragonforgeWitheredInputBlock.ASSEMBLED)
                && state.m_61143_(DragonforgeWitheredInputBlock.ASSEMBLED);
    }

    // ===== TICK =====
    public static void tick(Level level, BlockPos pos, BlockState state, DragonforgeInputBlockEntity blockEntity) {
        if (!(level instanceof ServerLevel serverLevel)) {
            return;
        }

        // Post-decrement timing: a check at counter 0 resets it to 20, and the following ticks
        // compare 20 down to 1 before 0 comes round again, so checks happen every 21 ticks.
        if (blockEntity.checkCooldown-- <= 0) {
            blockEntity.checkCooldown = CHECK_INTERVAL_TICKS;

            boolean validNow = isStructureValid(serverLevel, pos);
            // Compares against the state passed in, so the world is only written when validity
            // actually changed.
            boolean wasAssembled = state.m_61143_(DragonforgeWitheredInputBlock.ASSEMBLED);

            if (validNow != wasAssembled) {
                serverLevel.m_46597_(pos, state.m_61124_(DragonforgeWitheredInputBlock.ASSEMBLED, validNow));

                if (validNow) {
                    serverLevel.m_5594_(null, pos,
                            ModSounds.DRAGONFORGE_ACTIVATE.get(),
                            SoundSource.BLOCKS,
                            0.6f, 0.7f);

                    serverLevel.m_8767_(ParticleTypes.f_123745_,
                            pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5,
                            20, 0.3, 0.3, 0.3, 0.02);
                } else {
                    // Losing the structure drops pressure and item progress together.
                    blockEntity.resetPressureAndProgress();
                }
            }
        }

        // Re-read from the level because the check above may have just changed the state, which
        // the state parameter would not show.
        boolean assembled = level.m_8055_(pos).m_61143_(DragonforgeWitheredInputBlock.ASSEMBLED);

        if (!assembled) {
            // Also clears counters that are left nonzero while unassembled, such as after a load;
            // the guard avoids marking the entity dirty on every idle tick.
            if (blockEntity.pressureProgress != 0 || blockEntity.pressurized || blockEntity.progress != 0) {
                blockEntity.resetPressureAndProgress();
            }
            return;
        }

        // Building pressure phase
        if (!blockEntity.pressurized) {
            // Pressure rises by one per assembled tick, so it needs pressureTime() unbroken ticks;
            // if the config is lowered below the current value, the check below fires on the next
            // tick.
            blockEntity.pressureProgress++;

            if (blockEntity.pressureProgress >= pressureTime()) {
                // Clamped so the menu never shows more than the pressure time.
                blockEntity.pressureProgress = pressureTime();
                blockEntity.pressurized = true;

                serverLevel.m_5594_(null, pos,
                        SoundEvents.f_11736_,
                        SoundSource.BLOCKS,
                        0.6f, 1.4f);

                serverLevel.m_8767_(ParticleTypes.f_123745_,
                        pos.m_123341_() + 0.5, pos.m_123342_() + 1.0, pos.m_123343_() + 0.5,
                        30, 0.4, 0.2, 0.4, 0.04);
            }

            // Marked dirty on every building tick so the rising pressure is saved.
            blockEntity.m_6596_();
        }

        // Called on every assembled tick; processItem itself returns until pressurized is set.
        blockEntity.processItem(serverLevel);
    }

    // The config's processing time overrides the recipe's own
    private void processItem(ServerLevel serverLevel) {
        // This is the live slot stack, so shrinking it later changes the inventory directly.
        ItemStack input = items.get(SLOT_INPUT);

        // Any blocker (no pressure, no input, no recipe, full output) zeroes progress, so an
        // interrupted cycle restarts from the beginning.
        if (!pressurized || input.m_41619_()) {
            if (progress != 0) resetProgress();
            return;
        }

        // The reused one-slot container carries the input for the recipe lookup and for assembling
        // the result.
        recipeCheckContainer.m_6836_(0, input);
        Optional<DragonforgingRecipe> recipeOpt = serverLevel.m_7465_()
                .m_44015_(ModRecipes.DRAGONFORGING_TYPE.get(), recipeCheckContainer, serverLevel);

        if (recipeOpt.isEmpty()) {
            if (progress != 0) resetProgress();
            return;
        }

        DragonforgingRecipe recipe = recipeOpt.get();

        ItemStack recipeOutput = recipe.m_5874_(recipeCheckContainer, serverLevel.m_9598_());

        ItemStack currentOutput = items.get(SLOT_OUTPUT);
        // Output fits when the slot is empty, or when the stacks match and the sum stays within
        // max size; e.g. 60 held plus a result of 4 gives 64 and fits, while a result of 5 gives
        // 65 and blocks.
        boolean canFitOutput = currentOutput.m_41619_()
                || (ItemStack.m_150942_(currentOutput, recipeOutput) &&
                currentOutput.m_41613_() + recipeOutput.m_41613_() <= currentOutput.m_41741_());

        if (!canFitOutput) {
            if (progress != 0) resetProgress();
            return;
        }

        // Recomputed each working tick from config seconds times 20, which also replaces any
        // loaded MaxProgress; e.g. 60 s gives 1200 ticks.
        this.maxProgress = WitheredDragonConfig.PROCESSING_TIME_SECONDS.get() * 20;
        progress++;

        // A completed cycle consumes exactly one input item; if maxProgress drops below the
        // current progress, completion happens on the next tick.
        if (progress >= maxProgress) {
            input.m_41774_(1);

            if (currentOutput.m_41619_()) {
                // Copied so the output slot does not share a stack object with the recipe's
                // result.
                items.set(SLOT_OUTPUT, recipeOutput.m_41777_());
            } else {
                // Growing in place works because currentOutput is the live slot stack; the fit
                // check keeps the total within max size.
                currentOutput.m_41769_(recipeOutput.m_41613_());
            }

            progress = 0;
        }

        m_6596_();
    }

    private void resetProgress() {
        progress = 0;
        m_6596_();
    }

    /**
     * Used when the structure breaks: returns the forge to an unpressurized, idle state.
     */
    private void resetPressureAndProgress() {
        pressureProgress = 0;
        pressurized = false;
        progress = 0;
        m_6596_();
    }

    // ===== Container =====

    @Override
    public int m_6643_() {
        return items.size();
    }

    @Override
    public boolean m_7983_() {
        return items.get(SLOT_INPUT).m_41619_() && items.get(SLOT_OUTPUT).m_41619_();
    }

    @Override
    public @Nonnull ItemStack m_8020_(int slot) {
        return items.get(slot);
    }

    /**
     * Marks the entity dirty only when something was actually taken.
     */
    @Override
    public @Nonnull ItemStack m_7407_(int slot, int amount) {
        ItemStack removed = ContainerHelper.m_18969_(items, slot, amount);
        if (!removed.m_41619_()) {
            m_6596_();
        }
        return removed;
    }

    @Override
    public @Nonnull ItemStack m_8016_(int slot) {
        // Empties the slot and returns its whole stack without marking the entity dirty.
        return ContainerHelper.m_18966_(items, slot);
    }

    @Override
    public void m_6836_(int slot, @Nonnull ItemStack stack) {
        items.set(slot, stack);
        // The stack is stored first, then its own count is clamped to the container's limit from
        // m_6893_, so the held stack is trimmed in place.
        if (stack.m_41613_() > this.m_6893_()) {
            stack.m_41764_(this.m_6893_());
        }
        m_6596_();
    }

    @Override
    public boolean m_6542_(Player player) {
        if (this.f_58857_ == null) return false;
        // Denies use once this entity is no longer the one at its position, for example after the
        // block is broken or replaced.
        if (this.f_58857_.m_7702_(this.f_58858_) != this) return false;
        // 64 is a squared distance, so the player must be within 8 blocks of the block's centre.
        return player.m_20275_(this.f_58858_.m_123341_() + 0.5, this.f_58858_.m_123342_() + 0.5, this.f_58858_.m_123343_() + 0.5) <= 64.0;
    }

    @Override
    public void m_6211_() {
        // Clears only the items; pressure and progress are left unchanged.
        items.clear();
    }

    // ===== MenuProvider =====

    @Override
    public @Nonnull Component m_5446_() {
        return Component.m_237115_("container.witheredragon.dragonforge_withered_input");
    }

    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int containerId, @Nonnull Inventory playerInventory, @Nonnull Player player) {
        // The menu receives this container and the live dataAccess, which is how the counters
        // reach the screen.
        return new DragonforgeMenu(containerId, playerInventory, this, dataAccess);
    }

    // ===== Save/Load =====

    @Override
    protected void m_183515_(CompoundTag tag) {
        // Items and four counters are saved; checkCooldown is not, so a reloaded forge rechecks
        // its structure on its first tick.
        super.m_183515_(tag);
        ContainerHelper.m_18973_(tag, items);
        tag.m_128405_("PressureProgress", pressureProgress);
        tag.m_128379_("Pressurized", pressurized);
        tag.m_128405_("Progress", progress);
        tag.m_128405_("MaxProgress", maxProgress);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // Cleared first so that slots absent from the tag end up empty instead of keeping old
        // stacks.
        items.clear();
        ContainerHelper.m_18980_(tag, items);
        this.pressureProgress = tag.m_128451_("PressureProgress");
        this.pressurized = tag.m_128471_("Pressurized");
        this.progress = tag.m_128451_("Progress");
        // Tags without MaxProgress fall back to the 1200-tick default.
        this.maxProgress = tag.m_128441_("MaxProgress") ? tag.m_128451_("MaxProgress") : DEFAULT_PROCESSING_TIME;
    }

    // ===== Multiblock =====

    private static boolean isStructureValid(Level level, BlockPos inputPos) {
        return findStructureIssue(level, inputPos).isEmpty();
    }

    /**
     * Scans five layers from the input's level down to four blocks below, in a 5×5 footprint
     * centred on the input, and returns the first mismatch in y, dx, dz order, or empty when every
     * required block is present. The top layer (y=0, except the input itself) and the bottom layer
     * (y=4) need brick in the inner 3×3. Each middle layer needs its core block in the inner 3×3
     * and brick on the outer ring, except at the four corners.
     */
    public static Optional<StructureIssue> findStructureIssue(Level level, BlockPos inputPos) {
        for (int y = 0; y <= 4; y++) {
            for (int dx = -2; dx <= 2; dx++) {
                for (int dz = -2; dz <= 2; dz++) {
                    if (y == 0 && dx == 0 && dz == 0) continue;

                    // Chebyshev distance: 0 or 1 marks the inner 3×3 and 2 the outer ring; e.g.
                    // dx=2, dz=1 gives radius 2 and is not a corner.
                    int radius = Math.max(Math.abs(dx), Math.abs(dz));
                    boolean corner = Math.abs(dx) == 2 && Math.abs(dz) == 2;
                    // y is subtracted, so the structure extends downward from the input.
                    BlockPos checkPos = inputPos.m_7918_(dx, -y, dz);
                    BlockState state = level.m_8055_(checkPos);

                    // On the top and bottom layers the outer ring goes unchecked and may hold any
                    // block.
                    if (y == 0 || y == 4) {
                        if (radius <= 1 && !isBrick(state)) {
                            return Optional.of(new StructureIssue(checkPos, "Dragonforge Withered Brick", state));
                        }
                        continue;
                    }

                    if (radius <= 1) {
                        if (!isRequiredCore(state, y)) {
                            return Optional.of(new StructureIssue(checkPos, coreName(y), state));
                        }
                    } else if (radius == 2 && !corner && !isBrick(state)) {
                        return Optional.of(new StructureIssue(checkPos, "Dragonforge Withered Brick", state));
                    }
                }
            }
        }

        return Optional.empty();
    }

    private static boolean isBrick(BlockState state) {
        return state.m_60713_(ModBlocks.DRAGONFORGE_WITHERED_BRICK.get());
    }

    /**
     * Each middle layer requires one specific core block; any other y never matches.
     */
    private static boolean isRequiredCore(BlockState state, int y) {
        return switch (y) {
            case 1 -> state.m_60795_();
            case 2 -> state.m_60713_(ModBlocks.WITHER_FIRE.get());
            case 3 -> state.m_60713_(Blocks.f_50135_);
            default -> false;
        };
    }

    /**
     * Label stored as StructureIssue.expected for a failing core position; its cases mirror
     * isRequiredCore.
     */
    private static String coreName(int y) {
        return switch (y) {
            case 1 -> "ar (vazio)";
            case 2 -> "Wither Fire";
            case 3 -> "Soul Sand";
            default -> "?";
        };
    }

    /**
     * Where the scan failed, the block it expected there and the state it found instead.
     */
    public record StructureIssue(BlockPos pos, String expected, BlockState found) {
    }
}
