// Stand-in for Minecraft's AbstractContainerMenu (host): a menu's slots and data, and stack merging for shift-clicks.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
	public final NonNullList<Slot> f_38839_ = NonNullList.m_122779_();
	private final List<ContainerData> dataSlots = new ArrayList<>();

	/**
	 * Both arguments are ignored in this stub, unlike Minecraft, whose menu keeps its type and
	 * container id and returns them from getters.
	 */
	protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
	}

	protected Slot m_38897_(Slot slot) {
		f_38839_.add(slot);
		return slot;
	}

	protected void m_38884_(ContainerData data) { dataSlots.add(data); }

	public abstract boolean m_6875_(Player player);

	public abstract ItemStack m_7648_(Player player, int index);

	protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
		boolean moved = false;
		int step = reverse ? -1 : 1;
		for (int i = reverse ? end - 1 : start; stack.m_41753_() && !stack.m_41619_() && i >= start && i < end; i += step) {
			Slot slot = f_38839_.get(i);
			ItemStack target = slot.m_7993_();
			int max = slot.m_5866_(target);
			if (target.m_41619_() || !ItemStack.m_150942_(stack, target) || target.m_41613_() >= max) continue;
			int total = target.m_41613_() + stack.m_41613_();
			stack.m_41764_(Math.max(0, total - max));
			target.m_41764_(Math.min(total, max));
			slot.m_6654_();
			moved = true;
		}
		for (int i = reverse ? end - 1 : start; !stack.m_41619_() && i >= start && i < end; i += step) {
			Slot slot = f_38839_.get(i);
			if (slot.m_7993_().m_41619_() && slot.m_5857_(stack)) {
				slot.m_5852_(stack.m_41620_(Math.min(stack.m_41613_(), slot.m_5866_(stack))));
				return true;
			}
		}
		return moved;
	}
}
