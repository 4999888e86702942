// Stand-in for Minecraft's ItemEntity (host): an item stack lying in the world until it despawns.
package net.minecraft.world.entity.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
	private ItemStack item = ItemStack.f_41583_;
	private int age;

	public ItemEntity(EntityType<? extends ItemEntity> type, Level level) { super(type, level); }

	public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
		this(EntityType.f_20461_, level);
		m_6034_(x, y, z);
		item = stack;
	}

	public ItemStack m_32055_() { return item; }

	@Override
	public void m_8119_() {
		super.m_8119_();
		// Here the item never moves or merges; Minecraft's falls and merges with nearby stacks.
		if (item.m_41619_() || !m_9236_().f_46443_ && ++age >= 6000) m_146870_();
	}

	@Override
	protected void m_7380_(CompoundTag tag) {
		tag.m_128376_("Age", (short) age);
		tag.m_128365_("Item", item.m_41739_(new CompoundTag()));
	}

	@Override
	protected void m_7378_(CompoundTag tag) {
		age = tag.m_128448_("Age");
		item = ItemStack.m_41712_(tag.m_128469_("Item"));
		if (item.m_41619_()) m_146870_();
	}
}
