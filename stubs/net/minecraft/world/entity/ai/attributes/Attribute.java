// Stand-in for Minecraft's Attribute (host): a named attribute with a default value, registered by id.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

public class Attribute {
	private static final Map<String, Attribute> BY_ID = new LinkedHashMap<>();
	private final String descriptionId;
	private final double defaultValue;

	protected Attribute(String descriptionId, double defaultValue) {
		this.descriptionId = descriptionId;
		this.defaultValue = defaultValue;
		BY_ID.put(descriptionId, this);
	}

	public double m_22082_() { return defaultValue; }

	public double m_6740_(double value) { return value; }

	public String m_22087_() { return descriptionId; }

	public static Attribute byId(String id) { return BY_ID.get(id); }

	@Override public String toString() { return descriptionId; }
}
