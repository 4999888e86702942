/*
 * Registers the one menu type in the witheredragon namespace, which builds DragonforgeMenu
 * instances.
 */
package com.welvano.witheredragon.menu;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModMenuTypes {

    public static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(ForgeRegistries.MENU_TYPES, "witheredragon");

    /**
     * IForgeMenuType.create lets the client build the menu from the extra data in a network
     * buffer. That means DragonforgeMenu::new must accept a window id, the player inventory and
     * that buffer.
     */
    public static final RegistryObject<MenuType<DragonforgeMenu>> DRAGONFORGE_MENU =
            MENUS.register("dragonforge_withered_input",
                    () -> IForgeMenuType.create(DragonforgeMenu::new));

}
