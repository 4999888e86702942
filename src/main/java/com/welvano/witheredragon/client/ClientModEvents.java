/*
 * Registers client-only visuals on the mod event bus: entity renderers for the mod's dragons,
 * breath projectile, summoned skeletons and skull, plus the screen factory for the forge menu. The
 * annotation limits subscription to the client distribution, so neither handler runs on a
 * dedicated server. The two handlers are independent and share no state; Forge fires the renderer
 * event and the client setup event at their own points in loading.
 */
package com.welvano.witheredragon.client;

import com.welvano.witheredragon.client.gui.DragonforgeScreen;
import com.welvano.witheredragon.client.renderer.WitherBreathRenderer;
import com.welvano.witheredragon.client.renderer.WitheredDragonSkullRenderer;
import com.welvano.witheredragon.client.renderer.WitheredFireDragonRenderer;
import com.welvano.witheredragon.client.renderer.WitheredIceDragonRenderer;
import com.welvano.witheredragon.client.renderer.WitheredLightningDragonRenderer;
import com.welvano.witheredragon.entity.ModEntities;
import com.welvano.witheredragon.menu.ModMenuTypes;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.entity.SkeletonRenderer;
import net.minecraft.client.renderer.entity.WitherSkeletonRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = "witheredragon",
        bus = Mod.EventBusSubscriber.Bus.MOD,
        value = Dist.CLIENT)
public class ClientModEvents {

	@SubscribeEvent
	public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// Each entry pairs a registered entity type, fetched with get(), with a constructor
		// reference that Forge calls later to build the renderer.
		event.registerEntityRenderer(ModEntities.WITHERED_FIRE_DRAGON.get(), WitheredFireDragonRenderer::new);
		event.registerEntityRenderer(ModEntities.WITHERED_ICE_DRAGON.get(),  WitheredIceDragonRenderer::new);
		event.registerEntityRenderer(ModEntities.WITHERED_LIGHTNING_DRAGON.get(), WitheredLightningDragonRenderer::new);
		event.registerEntityRenderer(ModEntities.WITHER_BREATH.get(),        WitherBreathRenderer::new);
		// Summoned skeletons reuse the vanilla renderers
		event.registerEntityRenderer(ModEntities.SUMMONED_SKELETON.get(),        SkeletonRenderer::new);
		event.registerEntityRenderer(ModEntities.SUMMONED_WITHER_SKELETON.get(), WitherSkeletonRenderer::new);
		event.registerEntityRenderer(ModEntities.WITHERED_DRAGON_SKULL.get(), WitheredDragonSkullRenderer::new);
	}

	@SubscribeEvent
	public static void clientSetup(FMLClientSetupEvent event) {
		// enqueueWork moves the binding of the menu type to the screen constructor onto the main
		// thread, because the setup event may run in parallel with other mods.
		event.enqueueWork(() -> MenuScreens.m_96206_(ModMenuTypes.DRAGONFORGE_MENU.get(), DragonforgeScreen::new));
	}

}
