// Stand-in for Minecraft's Animal (host): love mode and mating checks.
package net.minecraft.world.entity.animal;

import java.util.UUID;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public abstract class Animal extends AgeableMob {
	private int inLove;
	private UUID loveCause;

	protected Animal(EntityType<? extends Animal> type, Level level) {
		super(type, level);
	}

	public boolean m_6898_(ItemStack stack) { return stack.m_150930_(Items.WHEAT); }

	public void m_27595_(Player player) {
		this.inLove = 600;
		this.loveCause = player == null ? null : player.m_20148_();
	}

	public void m_27601_(int ticks) { this.inLove = ticks; }

	public int m_27591_() { return inLove; }

	public boolean m_27593_() { return inLove > 0; }

	public void m_27594_() { this.inLove = 0; }

	public UUID loveCause() { return loveCause; }

	public boolean m_7848_(Animal other) {
		return other != this && other.getClass() == getClass() && m_27593_() && other.m_27593_();
	}

	@Override
	public void m_8107_() {
		super.m_8107_();
		if (m_146764_() != 0) inLove = 0;
		if (inLove > 0) inLove--;
	}

	@Override
	public void m_7380_(CompoundTag tag) {
		super.m_7380_(tag);
		tag.m_128405_("InLove", inLove);
		if (loveCause != null) tag.m_128362_("LoveCause", loveCause);
	}

	@Override
	public void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		this.inLove = tag.m_128451_("InLove");
		this.loveCause = tag.m_128403_("LoveCause") ? tag.m_128342_("LoveCause") : null;
	}
}
