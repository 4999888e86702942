// Stand-in for Minecraft's AttributeMap (host): an entity's attribute instances, created from its supplier.
package net.minecraft.world.entity.ai.attributes;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import com.google.common.collect.Multimap;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;

public class AttributeMap {
	private final AttributeSupplier supplier;
	private final Map<Attribute, AttributeInstance> instances = new LinkedHashMap<>();

	public AttributeMap(AttributeSupplier supplier) {
		this.supplier = supplier;
	}

	public AttributeInstance m_22146_(Attribute attribute) {
		return instances.computeIfAbsent(attribute, supplier::m_22250_);
	}

	public boolean m_22171_(Attribute attribute) { return supplier.m_22258_(attribute); }

	public double m_22181_(Attribute attribute) {
		AttributeInstance i = m_22146_(attribute);
		if (i == null) throw new IllegalArgumentException("Can't find attribute " + attribute);
		return i.m_22135_();
	}

	public double m_22185_(Attribute attribute) {
		AttributeInstance i = m_22146_(attribute);
		if (i == null) throw new IllegalArgumentException("Can't find attribute " + attribute);
		return i.m_22115_();
	}

	public void m_22161_(Multimap<Attribute, AttributeModifier> modifiers) {
		modifiers.forEach((attribute, modifier) -> {
			AttributeInstance i = m_22146_(attribute);
			if (i != null) i.m_22120_(modifier.m_22209_());
		});
	}

	public void m_22178_(Multimap<Attribute, AttributeModifier> modifiers) {
		modifiers.forEach((attribute, modifier) -> {
			AttributeInstance i = m_22146_(attribute);
			if (i != null) {
				i.m_22120_(modifier.m_22209_());
				i.m_22118_(modifier);
			}
		});
	}

	public Collection<AttributeInstance> instances() {
		for (Attribute a : supplier.values().keySet()) m_22146_(a);
		return instances.values();
	}

	public ListTag m_22180_() {
		ListTag list = new ListTag();
		for (AttributeInstance i : instances()) list.add(i.m_22136_());
		return list;
	}

	public void m_22168_(ListTag list) {
		for (int n = 0; n < list.size(); n++) {
			CompoundTag tag = list.m_128728_(n);
			Attribute attribute = Attribute.byId(tag.m_128461_("Name"));
			AttributeInstance i = attribute == null ? null : m_22146_(attribute);
			if (i != null) i.m_22113_(tag);
		}
	}
}
