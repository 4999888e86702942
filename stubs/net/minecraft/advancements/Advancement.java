// Stand-in for Minecraft's Advancement (host): id, display and criteria (name -> trigger); done when every criterion is.
package net.minecraft.advancements;

import java.util.LinkedHashMap;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;

public record Advancement(ResourceLocation m_138327_, DisplayInfo m_138320_, Map<String, ResourceLocation> m_138325_) {
	// Reads an advancement JSON as found under data/<ns>/advancements/.
	public static Advancement fromJson(ResourceLocation id, JsonObject json) {
		// Only the display title and description and each criterion's trigger id are read; parent,
		// rewards, requirements, icon, frame and criterion conditions are ignored, unlike the
		// game's parser.
		JsonObject d = json.has("display") ? GsonHelper.m_13930_(json, "display") : null;
		Map<String, ResourceLocation> criteria = new LinkedHashMap<>();
		for (Map.Entry<String, JsonElement> e : GsonHelper.m_13930_(json, "criteria").entrySet())
			criteria.put(e.getKey(), new ResourceLocation(GsonHelper.m_13906_(e.getValue().getAsJsonObject(), "trigger")));
		return new Advancement(id, d == null ? null : new DisplayInfo(component(d.get("title")), component(d.get("description"))), criteria);
	}

	private static Component component(JsonElement e) {
		if (e.isJsonPrimitive()) return Component.m_237113_(e.getAsString());
		JsonObject o = e.getAsJsonObject();
		return o.has("translate") ? Component.m_237115_(o.get("translate").getAsString()) : Component.m_237113_(GsonHelper.m_13851_(o, "text", ""));
	}
}
