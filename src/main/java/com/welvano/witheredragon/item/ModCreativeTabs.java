/*
 * Registers a single creative tab for the mod, titled from the itemGroup.witheredragon key,
 * showing the withered fire dragon skull as its icon, and listing the mod's items in a fixed
 * order.
 */
package com.welvano.witheredragon.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativeTabs {
	/**
	 * The tab is created only once this deferred register is attached to an event bus and
	 * registration fires.
	 */
	public static final DeferredRegister<CreativeModeTab> TABS =
			DeferredRegister.create(Registries.f_279569_, "witheredragon");

	/**
	 * The icon is built inside a supplier, so the skull RegistryObject is read only when the icon
	 * is needed, after the items exist.
	 */
	public static final RegistryObject<CreativeModeTab> WITHERED_DRAGON_TAB =
			TABS.register("witheredragon_tab", () -> CreativeModeTab.builder()
					.m_257941_(Component.m_237115_("itemGroup.witheredragon"))
					.m_257737_(() -> new ItemStack(ModItems.WITHERED_FIRE_DRAGON_SKULL.get()))
					.m_257501_((params, output) -> {
						// Items appear in the tab in the order they are added here; the icon skull
						// is also listed near the end.
						output.m_246326_(ModItems.WITHER_SKIN_CHARM.get());
						output.m_246326_(ModItems.INFUSED_COCKATRICE_EYE.get());
						output.m_246326_(ModItems.EMPTY_PHYLACTERY.get());
						output.m_246326_(ModItems.SOULBOUND_PHYLACTERY.get());
						output.m_246326_(ModItems.DRAGONSTEEL_WITHERED_INGOT.get());
						output.m_246326_(ModItems.DRAGONSTEEL_WITHERED_SWORD.get());
						output.m_246326_(ModItems.DRAGONSTEEL_WITHERED_PICKAXE.get());
						output.m_246326_(ModItems.DRAGONSTEEL_WITHERED_AXE.get());
						output.m_246326_(ModItems.DRAGONSTEEL_WITHERED_SHOVEL.get());
						output.m_246326_(ModItems.DRAGONSTEEL_WITHERED_HOE.get());
						output.m_246326_(ModItems.WITHERED_BONE_BLOCK.get());
						output.m_246326_(ModItems.DRAGONFORGE_WITHERED_BRICK.get());
						output.m_246326_(ModItems.DRAGONFORGE_WITHERED_INPUT.get());
						output.m_246326_(ModItems.DRAGONSTEEL_WITHERED_HELMET.get());
						output.m_246326_(ModItems.DRAGONSTEEL_WITHERED_CHESTPLATE.get());
						output.m_246326_(ModItems.DRAGONSTEEL_WITHERED_LEGGINGS.get());
						output.m_246326_(ModItems.DRAGONSTEEL_WITHERED_BOOTS.get());
						output.m_246326_(ModItems.WITHERED_FIRE_DRAGON_SKULL.get());
						output.m_246326_(ModItems.WITHERED_ICE_DRAGON_SKULL.get());
						output.m_246326_(ModItems.WITHERED_LIGHTNING_DRAGON_SKULL.get());
					}).m_257652_());
}
