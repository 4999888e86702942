/*
 * Lays out the forge's two slots and the player's 36 inventory slots, reads the five data values
 * for the screen, and moves stacks between the two groups on shift-click. The server passes the
 * forge's own container and data. The client constructor builds empty ones of the same sizes for
 * the menu to fill.
 */
package com.welvano.witheredragon.menu;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * Menu of the Dragonforge input: slot 0 input, slot 1 output, then the player's inventory; the
 * five data slots are pressure, max pressure, progress, max progress and assembled.
 */
public class DragonforgeMenu extends AbstractContainerMenu {

    /**
     * Indices below this belong to the forge and every index from here on is the player's
     * inventory; m_7648_ picks the move direction from this split.
     */
    private static final int FORGE_SLOTS = 2;

    private final Container container;
    private final ContainerData data;

    /**
     * Client side: the forge's contents and data arrive through the synced slots.
     */
    public DragonforgeMenu(int containerId, Inventory playerInventory, FriendlyByteBuf extraData) {
        this(containerId, playerInventory, new SimpleContainer(FORGE_SLOTS), new SimpleContainerData(5));
    }

    public DragonforgeMenu(int containerId, Inventory playerInventory, Container container, ContainerData data) {
        super(ModMenuTypes.DRAGONFORGE_MENU.get(), containerId);
        this.container = container;
        this.data = data;

        this.m_38897_(new Slot(container, 0, 56, 35));
        // The output only takes items out.
        this.m_38897_(new Slot(container, 1, 116, 35) {
            @Override
            public boolean m_5857_(ItemStack stack) {
                return false;
            }
        });

        // Main inventory uses player indices 9 to 35 (col + row * 9 + 9), 18 pixels apart; for
        // example row 1, col 2 is index 20 drawn at (44, 102).
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                this.m_38897_(new Slot(playerInventory, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
            }
        }
        // Hotbar uses player indices 0 to 8, in one row at y 142 below the main inventory.
        for (int col = 0; col < 9; col++) {
            this.m_38897_(new Slot(playerInventory, col, 8 + col * 18, 142));
        }

        this.m_38884_(data);
    }

    public int getPressureProgress() {
        return data.m_6413_(0);
    }

    public int getMaxPressure() {
        return data.m_6413_(1);
    }

    public int getProgress() {
        return data.m_6413_(2);
    }

    public int getMaxProgress() {
        return data.m_6413_(3);
    }

    /**
     * Pressure is held at its maximum once the forge is pressurized and cleared when it is lost.
     */
    public boolean isPressurized() {
        // A zero maximum counts as not pressurized, so an unset forge with 0 of 0 is not read as
        // full.
        return getMaxPressure() > 0 && getPressureProgress() >= getMaxPressure();
    }

    public boolean isAssembled() {
        // The flag travels as an int, and only the value 1 counts as assembled.
        return data.m_6413_(4) == 1;
    }

    @Override
    public boolean m_6875_(Player player) {
        return container.m_6542_(player);
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        Slot slot = this.f_38839_.get(index);
        if (!slot.m_6657_()) {
            return ItemStack.f_41583_;
        }
        ItemStack stack = slot.m_7993_();
        ItemStack original = stack.m_41777_();
        // From a forge slot the stack goes to the player's slots (index 2 to the end, true as the
        // last argument); from a player slot it may go only into slot 0, since the end bound 1 is
        // exclusive. If nothing moves, an empty stack is returned.
        if (index < FORGE_SLOTS) {
            if (!this.m_38903_(stack, FORGE_SLOTS, this.f_38839_.size(), true)) {
                return ItemStack.f_41583_;
            }
        } else if (!this.m_38903_(stack, 0, 1, false)) {
            return ItemStack.f_41583_;
        }
        // The move shrinks stack in place: an emptied slot is set to the empty stack, otherwise
        // m_6654_ is called on it.
        if (stack.m_41619_()) {
            slot.m_5852_(ItemStack.f_41583_);
        } else {
            slot.m_6654_();
        }
        return original;
    }
}
