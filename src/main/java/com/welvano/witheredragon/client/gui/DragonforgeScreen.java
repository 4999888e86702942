/*
 * Draws the forge's container screen: the background texture, a thermometer-style pressure gauge,
 * a progress arrow, a centred title, a status line and a second label. The background pass reads
 * pressure and progress from the menu and turns them into 0–1 fractions that size the gauge fill
 * and the arrow. The label pass picks one of three translated status strings from the menu's
 * pressurized and assembled flags. The render override draws through the superclass, then adds
 * tooltips.
 */
package com.welvano.witheredragon.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import com.welvano.witheredragon.menu.DragonforgeMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class DragonforgeScreen extends AbstractContainerScreen<DragonforgeMenu> {

	private static final ResourceLocation TEXTURE =
			new ResourceLocation("witheredragon", "textures/gui/withered_forge_gui.png");

	private static final ResourceLocation ARROW_OVERLAY =
			new ResourceLocation("witheredragon", "textures/gui/progress_arrow.png");
	/**
	 * Source offsets index into ARROW_OVERLAY, destination offsets are relative to the panel's
	 * top-left corner, and width and height give the full arrow size.
	 */
	private static final int ARROW_SRC_X = 176;
	private static final int ARROW_SRC_Y = 14;
	private static final int ARROW_DEST_X = 80;
	private static final int ARROW_DEST_Y = 36;
	private static final int ARROW_W = 22;
	private static final int ARROW_H = 15;

	/**
	 * Horizontal centre for the title, used in place of the panel's own centre of 88.
	 */
	private static final int SLOTS_CENTER_X = 91;

	private static final int TITLE_Y = 20;
	private static final int STATUS_X = 8;
	private static final int STATUS_Y = 60;
	private static final float SMALL_TEXT_SCALE = 0.75f;

	private static final int GAUGE_TUBE_LEFT     = 148;
	private static final int GAUGE_TUBE_WIDTH    = 9;
	private static final int GAUGE_TUBE_TOP      = 31;
	private static final int GAUGE_TUBE_HEIGHT   = 28;
	private static final int GAUGE_BULB_RADIUS   = 6;
	private static final int GAUGE_BULB_Y_OFFSET = -2;

	private static final int COLOR_OUTLINE = 0xFF2B2B2B;
	private static final int COLOR_EMPTY   = 0xFF8B8B8B;
	private static final int COLOR_FILL    = 0xFF000000;

	/**
	 * Fixes the panel at 176 by 166 and sets 166 - 94 = 72 as the y of the second label drawn in
	 * the label pass.
	 */
	public DragonforgeScreen(DragonforgeMenu menu, Inventory playerInventory, Component title) {
		super(menu, playerInventory, title);
		this.f_97726_ = 176;
		this.f_97727_ = 166;
		this.f_97731_ = this.f_97727_ - 94;
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
		int x = this.f_97735_;
		int y = this.f_97736_;
		guiGraphics.m_280218_(TEXTURE, x, y, 0, 0, this.f_97726_, this.f_97727_);

		boolean pressurized = this.f_97732_.isPressurized();
		// Maxima are floored at 1 so a zero or negative value cannot divide by zero; once
		// pressurized the gauge shows full whatever the progress.
		int maxPressure = Math.max(this.f_97732_.getMaxPressure(), 1);
		float pressureFraction = pressurized
				? 1.0f
				: Math.min(1.0f, (float) this.f_97732_.getPressureProgress() / maxPressure);

		renderPressureGauge(guiGraphics, x, y, pressureFraction);

		if (pressurized) {
			int maxProgress = Math.max(this.f_97732_.getMaxProgress(), 1);
			float progressFraction = Math.min(1.0f, (float) this.f_97732_.getProgress() / maxProgress);
			// Example: progress 50 of 100 gives 0.5, so round(22 × 0.5) = 11 pixels of the arrow
			// are drawn from its left edge; a width of 0 skips the draw.
			int width = Math.round(ARROW_W * progressFraction);
			if (width > 0) {
				guiGraphics.m_280218_(ARROW_OVERLAY,
						x + ARROW_DEST_X,
						y + ARROW_DEST_Y,
						ARROW_SRC_X, ARROW_SRC_Y,
						width, ARROW_H);
			}
		}
	}

	private void renderPressureGauge(GuiGraphics g, int x, int y, float fraction) {
		int tubeLeft   = x + GAUGE_TUBE_LEFT;
		int tubeRight  = tubeLeft + GAUGE_TUBE_WIDTH;
		int tubeTop    = y + GAUGE_TUBE_TOP;
		int tubeBottom = tubeTop + GAUGE_TUBE_HEIGHT;

		int bulbCenterX = tubeLeft + GAUGE_TUBE_WIDTH / 2;
		// With radius 6 and offset -2 the bulb centre sits 4 pixels below the tube bottom, so the
		// bulb's top reaches 2 rows up into the tube and the two read as one shape.
		int bulbCenterY = tubeBottom + GAUGE_BULB_RADIUS + GAUGE_BULB_Y_OFFSET;

		float clamped = Math.max(0f, Math.min(1f, fraction));

		// One-pixel outline around the tube.
		g.m_280509_(tubeLeft - 1, tubeTop - 1, tubeRight + 1, tubeBottom + 1, COLOR_OUTLINE);
		// Inner empty well of the tube
		g.m_280509_(tubeLeft, tubeTop, tubeRight, tubeBottom, COLOR_EMPTY);

		// Round bulb at the bottom: outline as a slightly-larger filled circle, then empty interior.
		drawFilledCircle(g, bulbCenterX, bulbCenterY, GAUGE_BULB_RADIUS + 1, COLOR_OUTLINE);
		drawFilledCircle(g, bulbCenterX, bulbCenterY, GAUGE_BULB_RADIUS, COLOR_EMPTY);

		// Any pressure at all fills the whole bulb.
		if (clamped > 0f) {
			// Drawn at the interior radius so the one-pixel outline ring stays visible.
			drawFilledCircle(g, bulbCenterX, bulbCenterY, GAUGE_BULB_RADIUS, COLOR_FILL);
		}

		// Tube fill rises from the tube bottom in proportion to the fraction.
		int fillHeight = Math.round(GAUGE_TUBE_HEIGHT * clamped);
		// Example: fraction 0.5 fills round(28 × 0.5) = 14 rows; 0.01 rounds to 0, leaving the
		// tube empty while the bulb is already filled.
		if (fillHeight > 0) {
			int fillTop = tubeBottom - fillHeight;
			g.m_280509_(tubeLeft, fillTop, tubeRight, tubeBottom, COLOR_FILL);
		}
	}

	/**
	 * Draws a roughly-circular filled region of the given color. Scanline approach:
	 * for each y row, compute how wide the circle is at that y and fill a horizontal run.
	 */
	private static void drawFilledCircle(GuiGraphics g, int centerX, int centerY, int radius, int color) {
		for (int dy = -radius; dy <= radius; dy++) {
			// Example: radius 6 at dy = 3 gives floor(sqrt(27)) = 5, so the row spans centerX - 5
			// to centerX + 5; the fill's right edge is exclusive, hence the +1, giving 11 pixels.
			int dx = (int) Math.floor(Math.sqrt((double) radius * radius - (double) dy * dy));
			g.m_280509_(centerX - dx, centerY + dy, centerX + dx + 1, centerY + dy + 1, color);
		}
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		int titleX = SLOTS_CENTER_X - this.f_96547_.m_92852_(this.f_96539_) / 2;
		guiGraphics.m_280614_(this.f_96547_, this.f_96539_, titleX, TITLE_Y, 0x3E3E3E, false);

		// The pressurized check comes first, so a pressurized forge shows that message even when
		// it is also assembled.
		if (this.f_97732_.isPressurized()) {
			drawStatus(guiGraphics,
					Component.m_237115_("gui.witheredragon.dragonforge.pressurized").getString(),
					1.0f);
		} else if (this.f_97732_.isAssembled()) {
			drawStatus(guiGraphics,
					Component.m_237115_("gui.witheredragon.dragonforge.building_pressure").getString(),
					1.0f);
		} else {
			drawStatus(guiGraphics,
					Component.m_237115_("gui.witheredragon.dragonforge.cannot_build_pressure").getString(),
					1.0f);
		}

		guiGraphics.m_280614_(this.f_96547_, this.f_169604_, this.f_97730_, this.f_97731_, 0x3E3E3E, false);
	}

	private void drawStatus(GuiGraphics guiGraphics, String text, float scale) {
		PoseStack pose = guiGraphics.m_280168_();
		// The push and matching pop confine the translation and scale to this text so later
		// drawing is unaffected.
		pose.m_85836_();
		// Vertically CENTER scaled text inside the 8px text band so both centers line up.
		float yOffset = (8.0f - 8.0f * scale) / 2.0f;
		// Example: at scale 0.75 the offset is (8 - 6) / 2 = 1, so the text starts at y 61; at
		// scale 1 it is 0.
		pose.m_252880_(STATUS_X, STATUS_Y + yOffset, 0);
		pose.m_85841_(scale, scale, 1.0f);
		guiGraphics.m_280056_(this.f_96547_, text, 0, 0, 0x707070, false);
		pose.m_85849_();
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
		// Tooltips come after the superclass render so they sit above slots and items.
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}
}
