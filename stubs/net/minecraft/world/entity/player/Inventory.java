// Stand-in for Minecraft's Inventory (host): a player's 36 main slots, 4 armor slots, offhand and selected hotbar slot.
package net.minecraft.world.entity.player;

import java.util.List;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
	public final NonNullList<ItemStack> f_35974_ = NonNullList.m_122780_(36, ItemStack.f_41583_);
	public final NonNullList<ItemStack> f_35975_ = NonNullList.m_122780_(4, ItemStack.f_41583_);
	public final NonNullList<ItemStack> f_35976_ = NonNullList.m_122780_(1, ItemStack.f_41583_);
	private final List<NonNullList<ItemStack>> compartments = List.of(f_35974_, f_35975_, f_35976_);
	public int f_35977_;
	public final Player f_35978_;
	private int timesChanged;

	public Inventory(Player player) {
		this.f_35978_ = player;
	}

	public static int m_36059_() { return 9; }

	public ItemStack m_36056_() {
		return f_35977_ >= 0 && f_35977_ < 9 ? f_35974_.get(f_35977_) : ItemStack.f_41583_;
	}

	public int m_36050_() {
		for (int i = 0; i < f_35974_.size(); i++) if (f_35974_.get(i).m_41619_()) return i;
		return -1;
	}

	public int m_36062_(ItemStack stack) {
		if (fits(m_8020_(f_35977_), stack)) return f_35977_;
		if (fits(m_8020_(40), stack)) return 40;
		for (int i = 0; i < f_35974_.size(); i++) if (fits(f_35974_.get(i), stack)) return i;
		return -1;
	}

	private boolean fits(ItemStack existing, ItemStack stack) {
		return !existing.m_41619_() && ItemStack.m_150942_(existing, stack) && existing.m_41753_()
				&& existing.m_41613_() < Math.min(existing.m_41741_(), m_6893_());
	}

	/** Adds as much of the stack as fits; the stack shrinks by what was added. True when all of it went in. */
	public boolean m_36054_(ItemStack stack) { return m_36040_(-1, stack); }

	public boolean m_36040_(int slot, ItemStack stack) {
		if (stack.m_41619_()) return false;
		if (stack.m_41768_()) {
			int target = slot == -1 ? m_36050_() : slot;
			if (target < 0 || !m_8020_(target).m_41619_()) return false;
			m_6836_(target, stack.m_41777_());
			stack.m_41764_(0);
			return true;
		}
		while (!stack.m_41619_()) {
			int target = m_36062_(stack);
			if (target == -1) target = m_36050_();
			if (target == -1) break;
			ItemStack existing = m_8020_(target);
			if (existing.m_41619_()) {
				m_6836_(target, stack.m_41777_());
				stack.m_41764_(0);
			} else {
				int room = Math.min(existing.m_41741_(), m_6893_()) - existing.m_41613_();
				int moved = Math.min(room, stack.m_41613_());
				existing.m_41769_(moved);
				stack.m_41774_(moved);
			}
			m_6596_();
		}
		return stack.m_41619_();
	}

	public boolean m_36063_(ItemStack stack) {
		for (NonNullList<ItemStack> list : compartments) {
			for (ItemStack s : list) if (!s.m_41619_() && ItemStack.m_150942_(s, stack)) return true;
		}
		return false;
	}

	private NonNullList<ItemStack> listFor(int slot) {
		if (slot < 36) return f_35974_;
		if (slot < 40) return f_35975_;
		return f_35976_;
	}

	private int indexFor(int slot) {
		if (slot < 36) return slot;
		if (slot < 40) return slot - 36;
		return slot - 40;
	}

	@Override public int m_6643_() { return 41; }

	@Override public boolean m_7983_() {
		for (NonNullList<ItemStack> list : compartments) for (ItemStack s : list) if (!s.m_41619_()) return false;
		return true;
	}

	@Override public ItemStack m_8020_(int slot) {
		if (slot < 0 || slot >= m_6643_()) return ItemStack.f_41583_;
		return listFor(slot).get(indexFor(slot));
	}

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
		if (slot >= 0 && slot < m_6643_()) listFor(slot).set(indexFor(slot), ItemStack.f_41583_);
		return current;
	}

	@Override public void m_6836_(int slot, ItemStack stack) {
		listFor(slot).set(indexFor(slot), stack);
		m_6596_();
	}

	@Override public void m_6596_() { timesChanged++; }

	public int m_36072_() { return timesChanged; }

	@Override public boolean m_6542_(Player player) {
		return !f_35978_.m_213877_() && player.m_20280_(f_35978_) <= 64.0;
	}

	@Override public void m_6211_() {
		for (NonNullList<ItemStack> list : compartments) list.clear();
	}

	public void m_36071_() {
		for (NonNullList<ItemStack> list : compartments) {
			for (int i = 0; i < list.size(); i++) {
				ItemStack stack = list.get(i);
				if (!stack.m_41619_()) {
					f_35978_.m_7197_(stack, true, false);
					list.set(i, ItemStack.f_41583_);
				}
			}
		}
	}

	public ListTag m_36026_(ListTag list) {
		saveList(list, f_35974_, 0);
		saveList(list, f_35975_, 100);
		saveList(list, f_35976_, 150);
		return list;
	}

	private static void saveList(ListTag out, NonNullList<ItemStack> items, int base) {
		for (int i = 0; i < items.size(); i++) {
			if (items.get(i).m_41619_()) continue;
			CompoundTag tag = new CompoundTag();
			tag.m_128344_("Slot", (byte) (base + i));
			items.get(i).m_41739_(tag);
			out.add(tag);
		}
	}

	public void m_36035_(ListTag list) {
		m_6211_();
		for (int i = 0; i < list.size(); i++) {
			CompoundTag tag = list.m_128728_(i);
			int slot = tag.m_128445_("Slot") & 255;
			ItemStack stack = ItemStack.m_41712_(tag);
			if (stack.m_41619_()) continue;
			if (slot < f_35974_.size()) f_35974_.set(slot, stack);
			else if (slot >= 100 && slot < 100 + f_35975_.size()) f_35975_.set(slot - 100, stack);
			else if (slot >= 150 && slot < 150 + f_35976_.size()) f_35976_.set(slot - 150, stack);
		}
	}
}
