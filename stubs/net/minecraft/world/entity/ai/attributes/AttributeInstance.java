// Stand-in for Minecraft's AttributeInstance (host): base value and modifiers of one attribute, value computed from them.
package net.minecraft.world.entity.ai.attributes;

import java.util.ArrayList;
import java.util.Collection;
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

	public AttributeInstance(Attribute attribute) {
		this.attribute = attribute;
		this.baseValue = attribute.m_22082_();
	}

	public Attribute m_22099_() { return attribute; }
	public double m_22115_() { return baseValue; }
	public void m_22100_(double value) { this.baseValue = value; }

	public Set<AttributeModifier> m_22122_() { return new LinkedHashSet<>(modifiers.values()); }

	public AttributeModifier m_22111_(UUID id) { return modifiers.get(id); }

	public boolean m_22109_(AttributeModifier modifier) { return modifiers.containsKey(modifier.m_22209_()); }

	public void m_22118_(AttributeModifier modifier) {
		if (modifiers.putIfAbsent(modifier.m_22209_(), modifier) != null) {
			throw new IllegalArgumentException("Modifier is already applied on this attribute!");
		}
	}

	public void m_22125_(AttributeModifier modifier) {
		m_22118_(modifier);
		permanent.add(modifier.m_22209_());
	}

	public void m_22130_(AttributeModifier modifier) { m_22120_(modifier.m_22209_()); }

	public void m_22120_(UUID id) {
		modifiers.remove(id);
		permanent.remove(id);
	}

	public boolean m_22127_(UUID id) {
		boolean had = modifiers.containsKey(id);
		m_22120_(id);
		return had;
	}

	public void m_22132_() {
		modifiers.clear();
		permanent.clear();
	}

	public double m_22135_() {
		double base = baseValue;
		for (AttributeModifier m : modifiers.values()) {
			if (m.m_22217_() == AttributeModifier.Operation.ADDITION) base += m.m_22218_();
		}
		double value = base;
		for (AttributeModifier m : modifiers.values()) {
			if (m.m_22217_() == AttributeModifier.Operation.MULTIPLY_BASE) value += base * m.m_22218_();
		}
		for (AttributeModifier m : modifiers.values()) {
			if (m.m_22217_() == AttributeModifier.Operation.MULTIPLY_TOTAL) value *= 1.0 + m.m_22218_();
		}
		return attribute.m_6740_(value);
	}

	public CompoundTag m_22136_() {
		CompoundTag tag = new CompoundTag();
		tag.m_128359_("Name", attribute.m_22087_());
		tag.m_128347_("Base", baseValue);
		ListTag list = new ListTag();
		for (UUID id : permanent) list.add(modifiers.get(id).m_22219_());
		tag.m_128365_("Modifiers", list);
		return tag;
	}

	public void m_22113_(CompoundTag tag) {
		this.baseValue = tag.m_128459_("Base");
		if (tag.m_128441_("Modifiers")) {
			ListTag list = tag.m_128437_("Modifiers", 10);
			for (int i = 0; i < list.size(); i++) {
				AttributeModifier m = AttributeModifier.m_22212_(list.m_128728_(i));
				m_22120_(m.m_22209_());
				m_22125_(m);
			}
		}
	}

	Collection<AttributeModifier> permanentModifiers() {
		Collection<AttributeModifier> out = new ArrayList<>();
		for (UUID id : permanent) out.add(modifiers.get(id));
		return out;
	}
}
