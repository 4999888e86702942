// Stand-in for Minecraft's AttributeInstance (host): base value and modifiers of one attribute, value computed from them.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;

public class AttributeInstance {
	private final Attribute attribute;
	private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();
	private final Set<UUID> permanent = new LinkedHashSet<>();
	private double baseValue;

	AttributeInstance(Attribute attribute, double baseValue) {
		this.attribute = attribute;
		this.baseValue = baseValue;
	}

	public void m_22100_(double value) { baseValue = value; }
	public Set<AttributeModifier> m_22122_() { return new LinkedHashSet<>(modifiers.values()); }

	void addTransient(AttributeModifier modifier) {
		if (modifiers.putIfAbsent(modifier.m_22209_(), modifier) != null) throw new IllegalArgumentException("Modifier is already applied on this attribute!");
	}

	public void m_22125_(AttributeModifier modifier) {
		addTransient(modifier);
		permanent.add(modifier.m_22209_());
	}

	public void m_22120_(UUID id) {
		modifiers.remove(id);
		permanent.remove(id);
	}

	/**
	 * Recomputed on every call; Minecraft caches the value and recomputes it only after a change.
	 */
	public double m_22135_() {
		double base = baseValue;
		for (AttributeModifier m : modifiers.values()) if (m.m_22217_() == AttributeModifier.Operation.ADDITION) base += m.m_22218_();
		double value = base;
		for (AttributeModifier m : modifiers.values()) if (m.m_22217_() == AttributeModifier.Operation.MULTIPLY_BASE) value += base * m.m_22218_();
		for (AttributeModifier m : modifiers.values()) if (m.m_22217_() == AttributeModifier.Operation.MULTIPLY_TOTAL) value *= 1.0 + m.m_22218_();
		return attribute.m_6740_(value);
	}

	CompoundTag save() {
		CompoundTag tag = new CompoundTag();
		// Saves the description id as the name; Minecraft saves the attribute's registry key.
		tag.m_128359_("Name", attribute.descriptionId);
		tag.m_128347_("Base", baseValue);
		ListTag list = new ListTag();
		for (UUID id : permanent) list.add(modifiers.get(id).save());
		tag.m_128365_("Modifiers", list);
		return tag;
	}

	void load(CompoundTag tag) {
		baseValue = tag.m_128459_("Base");
		ListTag list = tag.m_128437_("Modifiers", 10);
		for (int i = 0; i < list.size(); i++) {
			AttributeModifier m = AttributeModifier.load(list.m_128728_(i));
			m_22120_(m.m_22209_());
			m_22125_(m);
		}
	}
}
