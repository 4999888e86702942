// Stand-in for Minecraft's MenuType (host): makes client-side menus of one kind from a container id and inventory.
package net.minecraft.world.inventory;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraftforge.network.IContainerFactory;

public class MenuType<T extends AbstractContainerMenu> {
	private final MenuSupplier<T> constructor;

	public MenuType(MenuSupplier<T> constructor) {
		this.constructor = constructor;
	}

	public T m_39985_(int containerId, Inventory inventory) {
		return constructor.create(containerId, inventory);
	}

	/** Forge's extension: builds the menu with the opening data when the factory reads it. */
	public T create(int containerId, Inventory inventory, FriendlyByteBuf data) {
		if (constructor instanceof IContainerFactory<T> factory) return factory.create(containerId, inventory, data);
		return constructor.create(containerId, inventory);
	}

	public MenuSupplier<T> supplier() { return constructor; }

	public interface MenuSupplier<T extends AbstractContainerMenu> {
		T create(int containerId, Inventory inventory);
	}
}
