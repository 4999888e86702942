// Stand-in for Minecraft's AbstractContainerScreen (host): a menu's screen with its panel size, position, labels, slots and tooltip.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {

	protected int f_97726_ = 176;
	protected int f_97727_ = 166;
	protected int f_97728_ = 8;
	protected int f_97729_ = 6;
	protected int f_97730_ = 8;
	protected int f_97731_;
	protected int f_97735_;
	protected int f_97736_;
	protected final T f_97732_;
	protected final Component f_169604_;
	protected Slot f_97734_;

	public AbstractContainerScreen(T menu, Inventory playerInventory, Component title) {
		super(title);
		this.f_97732_ = menu;
		this.f_169604_ = Component.m_237115_("container.inventory");
		this.f_97731_ = this.f_97727_ - 94;
	}

	@Override
	public void init(int width, int height) {
		super.init(width, height);
		this.f_97735_ = (width - f_97726_) / 2;
		this.f_97736_ = (height - f_97727_) / 2;
	}

	protected abstract void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY);

	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		guiGraphics.m_280614_(f_96547_, f_96539_, f_97728_, f_97729_, 0x404040, false);
		guiGraphics.m_280614_(f_96547_, f_169604_, f_97730_, f_97731_, 0x404040, false);
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
		m_7286_(guiGraphics, partialTick, mouseX, mouseY);
		guiGraphics.m_280168_().m_85836_();
		guiGraphics.m_280168_().m_252880_(f_97735_, f_97736_, 0.0F);
		f_97734_ = null;
		for (Slot slot : f_97732_.f_38839_) {
			guiGraphics.m_280480_(slot.m_7993_(), slot.f_40220_, slot.f_40221_);
			guiGraphics.m_280370_(f_96547_, slot.m_7993_(), slot.f_40220_, slot.f_40221_);
			if (isHovering(slot, mouseX, mouseY)) {
				f_97734_ = slot;
			}
		}
		m_280003_(guiGraphics, mouseX, mouseY);
		guiGraphics.m_280168_().m_85849_();
	}

	private boolean isHovering(Slot slot, int mouseX, int mouseY) {
		int x = mouseX - f_97735_, y = mouseY - f_97736_;
		return x >= slot.f_40220_ - 1 && x < slot.f_40220_ + 17 && y >= slot.f_40221_ - 1 && y < slot.f_40221_ + 17;
	}

	protected void m_280072_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		if (f_97734_ != null && f_97734_.m_6657_()) {
			guiGraphics.m_280153_(f_96547_, f_97734_.m_7993_(), mouseX, mouseY);
		}
	}

	public T m_6262_() {
		return f_97732_;
	}

	public int leftPos() {
		return f_97735_;
	}

	public int topPos() {
		return f_97736_;
	}

	public int imageWidth() {
		return f_97726_;
	}

	public int imageHeight() {
		return f_97727_;
	}
}
