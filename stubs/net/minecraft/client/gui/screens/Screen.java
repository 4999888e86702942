// Stand-in for Minecraft's Screen (host): a titled GUI of a given size that renders onto GuiGraphics.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public abstract class Screen {

	protected final Component f_96539_;
	protected Minecraft f_96541_;
	protected Font f_96547_;
	public int f_96543_;
	public int f_96544_;

	protected Screen(Component title) {
		this.f_96539_ = title;
		this.f_96541_ = Minecraft.m_91087_();
		this.f_96547_ = f_96541_.f_91062_;
	}

	public Component m_96636_() {
		return f_96539_;
	}

	public void init(int width, int height) {
		this.f_96543_ = width;
		this.f_96544_ = height;
		this.f_96547_ = f_96541_.f_91062_;
	}

	public abstract void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick);
}
