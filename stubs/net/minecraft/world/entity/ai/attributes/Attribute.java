// Stand-in for Minecraft's Attribute (host): a named attribute with a default value, registered by id.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

public class Attribute {
	static final Map<String, Attribute> BY_ID = new HashMap<>();
	final String descriptionId;
	private final double defaultValue;

	protected Attribute(String descriptionId, double defaultValue) {
		this.descriptionId = descriptionId;
		this.defaultValue = defaultValue;
		BY_ID.put(descriptionId, this);
	}

	public double m_22082_() { return defaultValue; }

	public double m_6740_(double value) { return value; }
}
