// Stand-in for Minecraft's AttributeMap (host): an entity's attribute instances, created from its supplier.
package net.minecraft.world.entity.ai.attributes;

import com.google.common.collect.Multimap;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.nbt.ListTag;

public class AttributeMap {
	private final AttributeSupplier supplier;
	private final Map<Attribute, AttributeInstance> instances = new LinkedHashMap<>();

	public AttributeMap(AttributeSupplier supplier) { this.supplier = supplier; }

	public AttributeInstance m_22146_(Attribute attribute) {
		Double base = supplier.values.get(attribute);
		return base == null ? null : instances.computeIfAbsent(attribute, a -> new AttributeInstance(a, base));
	}

	public double m_22181_(Attribute attribute) { return m_22146_(attribute).m_22135_(); }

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
				i.addTransient(modifier);
			}
		});
	}

	public ListTag m_22180_() {
		ListTag list = new ListTag();
		// Writes every attribute of the supplier, creating instances on the way; Minecraft writes
		// only instances that already exist.
		for (Attribute a : supplier.values.keySet()) list.add(m_22146_(a).save());
		return list;
	}

	public void m_22168_(ListTag list) {
		for (int n = 0; n < list.size(); n++) {
			AttributeInstance i = m_22146_(Attribute.BY_ID.get(list.m_128728_(n).m_128461_("Name")));
			if (i != null) i.load(list.m_128728_(n));
		}
	}
}
