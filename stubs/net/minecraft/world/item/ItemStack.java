// Stand-in for Minecraft's ItemStack (host): item, count and tag (damage lives in the tag); NBT save/load by registry id.
package net.minecraft.world.item;

import com.google.common.collect.Multimap;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
	public static final ItemStack f_41583_ = new ItemStack((ItemLike) null);
	private final Item item;
	private int count;
	private CompoundTag tag;

	public ItemStack(ItemLike item) { this(item, 1); }

	/**
	 * Damageable items start with no tag here, but Minecraft's constructor writes Damage 0 into a
	 * new tag, so tag comparisons between stacks can differ.
	 */
	public ItemStack(ItemLike item, int count) {
		this.item = item == null ? null : item.m_5456_();
		this.count = count;
	}

	public Item m_41720_() { return m_41619_() ? Items.f_41852_ : item; }
	public boolean m_41619_() { return this == f_41583_ || item == null || item == Items.f_41852_ || count <= 0; }
	public int m_41613_() { return m_41619_() ? 0 : count; }
	public void m_41764_(int count) { this.count = count; }
	public void m_41769_(int amount) { count += amount; }
	public void m_41774_(int amount) { count -= amount; }

	public ItemStack m_41620_(int amount) {
		int n = Math.min(amount, count);
		ItemStack split = m_41777_();
		if (!split.m_41619_()) split.count = n;
		count -= n;
		return split;
	}

	public ItemStack m_41777_() {
		if (m_41619_()) return f_41583_;
		ItemStack copy = new ItemStack(item, count);
		if (tag != null) copy.tag = tag.m_6426_();
		return copy;
	}

	public int m_41741_() { return m_41720_().maxStackSize; }
	public boolean m_41753_() { return m_41741_() > 1 && !m_41768_(); }
	public boolean m_150930_(Item other) { return m_41720_() == other; }
	public int m_41776_() { return m_41720_().getMaxDamage(this); }
	boolean damageable() { return !m_41619_() && m_41720_().maxDamage > 0 && m_41776_() > 0 && (tag == null || !tag.m_128471_("Unbreakable")); }
	public boolean m_41768_() { return damageable() && m_41773_() > 0; }
	public int m_41773_() { return tag == null ? 0 : tag.m_128451_("Damage"); }

	public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
		// Every point of damage lands here; Minecraft's ItemStack lets Unbreaking skip points and
		// fires the durability trigger for server players.
		if (entity.m_9236_().f_46443_ || entity instanceof Player player && player.m_150110_().f_35937_ || !damageable() || amount <= 0) return;
		int damage = m_41773_() + amount;
		m_41784_().m_128405_("Damage", damage);
		if (damage >= m_41776_()) {
			onBroken.accept(entity);
			count--;
			m_41784_().m_128405_("Damage", 0);
		}
	}

	public CompoundTag m_41783_() { return tag; }

	public CompoundTag m_41784_() {
		if (tag == null) tag = new CompoundTag();
		return tag;
	}

	public void m_41751_(CompoundTag tag) { this.tag = tag; }
	public Multimap<Attribute, AttributeModifier> m_41638_(EquipmentSlot slot) { return m_41720_().m_7167_(slot); }
	/**
	 * Only the item's translated name is used, unlike Minecraft's hover name, which first takes a
	 * custom name from the stack's display tag.
	 */
	public Component m_41786_() { return Component.m_237115_(m_41720_().m_5524_()); }

	public List<Component> m_41651_(Player player, TooltipFlag flag) {
		List<Component> lines = new ArrayList<>(List.of(m_41786_()));
		m_41720_().m_7373_(this, player == null ? null : player.m_9236_(), lines, flag);
		return lines;
	}

	public static boolean m_150942_(ItemStack a, ItemStack b) {
		return a.m_150930_(b.m_41720_()) && (a.m_41619_() && b.m_41619_() || Objects.equals(a.tag, b.tag));
	}

	public static boolean m_41728_(ItemStack a, ItemStack b) {
		if (a.m_41619_() || b.m_41619_()) return a.m_41619_() && b.m_41619_();
		return a.count == b.count && m_150942_(a, b);
	}

	public CompoundTag m_41739_(CompoundTag out) {
		out.m_128359_("id", String.valueOf(ForgeRegistries.ITEMS.getKey(m_41720_())));
		out.m_128344_("Count", (byte) count);
		if (tag != null) out.m_128365_("tag", tag.m_6426_());
		return out;
	}

	public static ItemStack m_41712_(CompoundTag in) {
		Item item = in.m_128441_("id") ? ForgeRegistries.ITEMS.getValue(new ResourceLocation(in.m_128461_("id"))) : null;
		if (item == null || item == Items.f_41852_) return f_41583_;
		ItemStack stack = new ItemStack(item, in.m_128445_("Count"));
		if (in.m_128441_("tag")) stack.tag = in.m_128469_("tag").m_6426_();
		return stack;
	}
}
