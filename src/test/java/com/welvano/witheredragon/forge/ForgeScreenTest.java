/*
 * Renders DragonforgeScreen on the client dist into a recording GuiGraphics while the forge from
 * ForgeTest builds pressure and starts forging. Each render checks the background, the title, the
 * status text, the pressure tube and the progress arrow. The screen is built from the menu the
 * player opens with useItemOn at ForgeTest.P, so forge state reaches it only through that menu.
 */
package com.welvano.witheredragon.forge;

import static org.junit.jupiter.api.Assertions.*;

import com.github.alexthe666.iceandfire.item.IafItemRegistry;
import com.welvano.witheredragon.ModTestBase;
import com.welvano.witheredragon.block.entity.DragonforgeInputBlockEntity;
import com.welvano.witheredragon.client.gui.DragonforgeScreen;
import com.welvano.witheredragon.config.WitheredDragonConfig;
import com.welvano.witheredragon.menu.ModMenuTypes;
import java.util.List;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import org.junit.jupiter.api.Test;

class ForgeScreenTest extends ModTestBase {
	@Override
	protected Dist dist() {
		return Dist.CLIENT;
	}

	GuiGraphics draw(DragonforgeScreen screen) {
		// The canvas matches init(276, 266). The background blit at 50, 50 centres the 176 by 166
		// texture: (276 - 176) / 2 = 50 and (266 - 166) / 2 = 50.
		GuiGraphics g = new GuiGraphics(276, 266);
		screen.m_88315_(g, 0, 0, 0);
		assertEquals(new GuiGraphics.Blit(new net.minecraft.resources.ResourceLocation("witheredragon:textures/gui/withered_forge_gui.png"),
				50, 50, 0, 0, 176, 166, false), g.blits.get(0));
		assertTrue(g.texts().contains("Withered Dragonforge"));
		return g;
	}

	// The tube's fill from its bottom (y 109), if any, and the arrow blit widths.
	static List<Object> gauge(GuiGraphics g) {
		// Fill heights are y2 - y1. The first blit is the background, so skip(1) leaves only the
		// arrow.
		return List.of(g.fills.stream().filter(f -> f.x1() == 198 && f.x2() == 207 && f.y2() == 109 && f.color() == 0xFF000000)
				.map(f -> f.y2() - f.y1()).toList(), g.blits.stream().skip(1).map(b -> List.of(b.x(), b.y(), b.width(), b.missing())).toList());
	}

	@Test
	void screenShowsGaugeArrowAndStatus() {
		// One second gives 20 pressure ticks, so after 10 ticks the tube shows 14 pixels and after
		// 20 ticks it shows 28.
		WitheredDragonConfig.PRESSURE_TIME_SECONDS.set(1);
		DragonforgeInputBlockEntity be = ForgeTest.forge(level);
		ServerPlayer player = player("a");
		player.useItemOn(ForgeTest.P, Direction.UP, InteractionHand.MAIN_HAND);
		var screen = (DragonforgeScreen) MenuScreens.create(ModMenuTypes.DRAGONFORGE_MENU.get(), player.f_36096_,
				player.m_150109_(), Component.m_237115_("container.witheredragon.dragonforge_withered_input"));
		screen.init(276, 266);
		GuiGraphics g = draw(screen);
		assertTrue(g.texts().contains("Cannot build pressure"));
		assertEquals(List.of(List.of(), List.of()), gauge(g));
		tick(10);
		g = draw(screen);
		assertTrue(g.texts().contains("Building pressure..."));
		assertEquals(List.of(List.of(14), List.of()), gauge(g));
		tick(10);
		be.m_6836_(0, new ItemStack(IafItemRegistry.DRAGONSTEEL_FIRE_INGOT.get()));
		WitheredDragonConfig.PROCESSING_TIME_SECONDS.set(1);
		// Five of 20 processing ticks give a 6-pixel arrow at (130, 86).
		tick(5);
		g = draw(screen);
		assertTrue(g.texts().contains("Pressurized"));
		assertEquals(List.of(List.of(28), List.of(List.of(130, 86, 6, false))), gauge(g));
	}
}
