// Stand-in for Minecraft's AbstractContainerScreen (host): a menu's screen with its panel size, position, labels, slots and tooltip.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
	protected int f_97726_ = 176, f_97727_ = 166, f_97730_ = 8, f_97731_ = 72, f_97735_, f_97736_;
	protected final T f_97732_;
	protected final Component f_169604_ = Component.m_237115_("container.inventory");
	private Slot hovered;

	public AbstractContainerScreen(T menu, Inventory playerInventory, Component title) {
		super(title);
		f_97732_ = menu;
	}

	// Centres the panel on a screen of this size.
	public void init(int width, int height) {
		f_97735_ = (width - f_97726_) / 2;
		f_97736_ = (height - f_97727_) / 2;
	}

	protected abstract void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY);

	/**
	 * Abstract in this stub, while Minecraft's version has a body that draws the title and
	 * inventory labels.
	 */
	protected abstract void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY);

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
		m_7286_(guiGraphics, partialTick, mouseX, mouseY);
		guiGraphics.m_280168_().m_85836_();
		guiGraphics.m_280168_().m_252880_(f_97735_, f_97736_, 0);
		hovered = null;
		int x = mouseX - f_97735_, y = mouseY - f_97736_;
		for (Slot slot : f_97732_.f_38839_) {
			guiGraphics.m_280480_(slot.m_7993_(), slot.f_40220_, slot.f_40221_);
			guiGraphics.m_280370_(f_96547_, slot.m_7993_(), slot.f_40220_, slot.f_40221_);
			if (x >= slot.f_40220_ - 1 && x < slot.f_40220_ + 17 && y >= slot.f_40221_ - 1 && y < slot.f_40221_ + 17) hovered = slot;
		}
		m_280003_(guiGraphics, mouseX, mouseY);
		guiGraphics.m_280168_().m_85849_();
	}

	/**
	 * Minecraft also requires the menu's carried stack to be empty before showing this tooltip;
	 * this stub does not.
	 */
	protected void m_280072_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		if (hovered != null && hovered.m_6657_()) guiGraphics.m_280153_(f_96547_, hovered.m_7993_(), mouseX, mouseY);
	}
}
