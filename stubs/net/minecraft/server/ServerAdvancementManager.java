// Stand-in for Minecraft's ServerAdvancementManager (host): the loaded advancements by id.
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.Map;

import com.google.gson.JsonObject;

import net.minecraft.advancements.Advancement;
import net.minecraft.resources.ResourceLocation;

public class ServerAdvancementManager {
	private final Map<ResourceLocation, Advancement> advancements = new LinkedHashMap<>();

	// Parses and adds one advancement, as the data loader does for data/<ns>/advancements/<path>.json.
	public void add(ResourceLocation id, JsonObject json) { advancements.put(id, Advancement.fromJson(id, json)); }

	public Advancement m_136041_(ResourceLocation id) { return advancements.get(id); }
}
