// Stand-in for Minecraft's SimpleContainer (host): a fixed-size list-backed Container that counts its changes.
package net.minecraft.world;

import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class SimpleContainer implements Container {
	private final NonNullList<ItemStack> items;
	private int changes;

	public SimpleContainer(int size) { items = NonNullList.m_122780_(size, ItemStack.f_41583_); }

	public int changes() { return changes; }

	@Override
	public int m_6643_() { return items.size(); }

	@Override
	public boolean m_7983_() { return items.stream().allMatch(ItemStack::m_41619_); }

	@Override
	public ItemStack m_8020_(int slot) { return slot >= 0 && slot < items.size() ? items.get(slot) : ItemStack.f_41583_; }

	@Override
	public ItemStack m_7407_(int slot, int amount) {
		ItemStack removed = ContainerHelper.m_18969_(items, slot, amount);
		if (!removed.m_41619_()) m_6596_();
		return removed;
	}

	@Override
	public ItemStack m_8016_(int slot) { return ContainerHelper.m_18966_(items, slot); }

	@Override
	public void m_6836_(int slot, ItemStack stack) {
		items.set(slot, stack);
		if (!stack.m_41619_() && stack.m_41613_() > m_6893_()) stack.m_41764_(m_6893_());
		m_6596_();
	}

	/**
	 * Only counts, where Minecraft's SimpleContainer tells its registered listeners of the change.
	 */
	@Override
	public void m_6596_() { changes++; }

	@Override
	public boolean m_6542_(Player player) { return true; }

	@Override
	public void m_6211_() {
		items.clear();
		m_6596_();
	}
}
