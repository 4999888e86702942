// Stand-in for Minecraft's Inventory (host): a player's 36 main slots, 4 armor slots, offhand and selected hotbar slot.
package net.minecraft.world.entity.player;

import java.util.List;
import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
	public final NonNullList<ItemStack> f_35974_ = NonNullList.m_122780_(36, ItemStack.f_41583_);
	final NonNullList<ItemStack> armor = NonNullList.m_122780_(4, ItemStack.f_41583_), offhand = NonNullList.m_122780_(1, ItemStack.f_41583_);
	private final List<NonNullList<ItemStack>> compartments = List.of(f_35974_, armor, offhand);
	int selected;
	private final Player player;
	private int timesChanged;

	public Inventory(Player player) { this.player = player; }

	ItemStack selected() { return f_35974_.get(selected); }

	private int firstEmpty() {
		for (int i = 0; i < f_35974_.size(); i++) if (f_35974_.get(i).m_41619_()) return i;
		return -1;
	}

	private boolean fits(ItemStack existing, ItemStack stack) {
		return !existing.m_41619_() && ItemStack.m_150942_(existing, stack) && existing.m_41753_() && existing.m_41613_() < Math.min(existing.m_41741_(), m_6893_());
	}

	public boolean m_36054_(ItemStack stack) {
		if (stack.m_41619_()) return false;
		if (stack.m_41768_()) {
			int target = firstEmpty();
			if (target < 0) return false;
			m_6836_(target, stack.m_41777_());
			stack.m_41764_(0);
			return true;
		}
		while (!stack.m_41619_()) {
			int target = fits(m_8020_(selected), stack) ? selected : fits(m_8020_(40), stack) ? 40 : -1;
			for (int i = 0; target < 0 && i < f_35974_.size(); i++) if (fits(f_35974_.get(i), stack)) target = i;
			if (target < 0) target = firstEmpty();
			if (target < 0) break;
			ItemStack existing = m_8020_(target);
			if (existing.m_41619_()) {
				m_6836_(target, stack.m_41777_());
				stack.m_41764_(0);
			} else {
				int moved = Math.min(Math.min(existing.m_41741_(), m_6893_()) - existing.m_41613_(), stack.m_41613_());
				existing.m_41769_(moved);
				stack.m_41774_(moved);
				m_6596_();
			}
		}
		// True only when the whole stack went in; Minecraft returns true once any part moved, and
		// in creative mode discards what does not fit.
		return stack.m_41619_();
	}

	private NonNullList<ItemStack> listFor(int slot) { return slot < 36 ? f_35974_ : slot < 40 ? armor : offhand; }
	private int indexFor(int slot) { return slot < 36 ? slot : slot < 40 ? slot - 36 : slot - 40; }
	@Override public int m_6643_() { return 41; }

	@Override public boolean m_7983_() {
		for (NonNullList<ItemStack> list : compartments) for (ItemStack s : list) if (!s.m_41619_()) return false;
		return true;
	}

	@Override public ItemStack m_8020_(int slot) { return slot < 0 || slot >= 41 ? ItemStack.f_41583_ : listFor(slot).get(indexFor(slot)); }

	@Override public ItemStack m_7407_(int slot, int amount) {
		ItemStack current = m_8020_(slot);
		if (current.m_41619_() || amount <= 0) return ItemStack.f_41583_;
		ItemStack split = current.m_41620_(amount);
		if (current.m_41619_()) listFor(slot).set(indexFor(slot), ItemStack.f_41583_);
		m_6596_();
		return split;
	}

	@Override public ItemStack m_8016_(int slot) {
		ItemStack current = m_8020_(slot);
		if (slot >= 0 && slot < 41) listFor(slot).set(indexFor(slot), ItemStack.f_41583_);
		return current;
	}

	@Override public void m_6836_(int slot, ItemStack stack) {
		listFor(slot).set(indexFor(slot), stack);
		m_6596_();
	}

	@Override public void m_6596_() { timesChanged++; }
	@Override public boolean m_6542_(Player player) { return !this.player.m_213877_() && player.m_20280_(this.player) <= 64.0; }

	@Override public void m_6211_() {
		for (NonNullList<ItemStack> list : compartments) list.clear();
	}

	void dropAll() {
		for (NonNullList<ItemStack> list : compartments) {
			for (int i = 0; i < list.size(); i++) {
				// Drops without scatter; Minecraft throws each death drop in a random direction
				// around the player.
				if (!list.get(i).m_41619_()) player.m_36176_(list.get(i), false);
				list.set(i, ItemStack.f_41583_);
			}
		}
	}
}
