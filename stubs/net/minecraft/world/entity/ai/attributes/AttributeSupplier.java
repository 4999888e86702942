// Stand-in for Minecraft's AttributeSupplier (host): the attributes an entity type has and their base values.
package net.minecraft.world.entity.ai.attributes;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class AttributeSupplier {
	private final Map<Attribute, Double> values;

	AttributeSupplier(Map<Attribute, Double> values) {
		this.values = Collections.unmodifiableMap(new LinkedHashMap<>(values));
	}

	public static Builder m_22244_() { return new Builder(); }

	public boolean m_22258_(Attribute attribute) { return values.containsKey(attribute); }

	public double m_22245_(Attribute attribute) {
		Double v = values.get(attribute);
		if (v == null) throw new IllegalArgumentException("Can't find attribute " + attribute);
		return v;
	}

	public AttributeInstance m_22250_(Attribute attribute) {
		if (!values.containsKey(attribute)) return null;
		AttributeInstance instance = new AttributeInstance(attribute);
		instance.m_22100_(values.get(attribute));
		return instance;
	}

	public Map<Attribute, Double> values() { return values; }

	public static class Builder {
		private final Map<Attribute, Double> values = new LinkedHashMap<>();

		public Builder() {}

		public Builder(AttributeSupplier from) { values.putAll(from.values); }

		public Builder m_22266_(Attribute attribute) { values.put(attribute, attribute.m_22082_()); return this; }

		public Builder m_22268_(Attribute attribute, double value) { values.put(attribute, value); return this; }

		public AttributeSupplier m_22265_() { return new AttributeSupplier(values); }
	}
}
