// Stand-in for Minecraft's Font (host): 6 px per character, 9 px lines, drawn with java.awt.
package net.minecraft.client.gui;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import net.minecraft.network.chat.Component;

public class Font {
	public final int f_92865_ = 9;
	private final java.awt.Font awtFont = new java.awt.Font(java.awt.Font.MONOSPACED, java.awt.Font.PLAIN, 8);

	/**
	 * Every character counts as 6 px in this stub, unlike the game's font, whose widths vary per
	 * glyph.
	 */
	public int m_92895_(String text) { return text.length() * 6; }
	public int m_92852_(Component text) { return m_92895_(text.getString()); }

	public void draw(BufferedImage image, String text, float x, float y, float scale, int argb, boolean shadow) {
		if (shadow) drawRun(image, text, x + scale, y + scale, scale, (argb & 0xFF000000) | ((argb & 0xFCFCFC) >> 2));
		drawRun(image, text, x, y, scale, argb);
	}

	private void drawRun(BufferedImage image, String text, float x, float y, float scale, int argb) {
		Graphics2D g = image.createGraphics();
		g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
		g.setColor(new Color(argb, true));
		g.translate(x, y);
		g.scale(scale, scale);
		g.setFont(awtFont);
		for (int i = 0; i < text.length(); i++) g.drawString(text.substring(i, i + 1), i * 6, 7);
		g.dispose();
	}
}
