// Stand-in for Minecraft's Screen (host): a titled GUI that renders onto GuiGraphics with the client's font.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public abstract class Screen {
	protected final Component f_96539_;
	protected Font f_96547_ = Minecraft.m_91087_().f_91062_;

	protected Screen(Component title) { f_96539_ = title; }

	public abstract void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick);
}
