// Stand-in for Minecraft's Advancement (host): id, parent, display, criteria (name -> trigger) and requirement groups.
package net.minecraft.advancements;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;

public class Advancement {
	private final ResourceLocation id;
	@Nullable
	private final ResourceLocation parentId;
	@Nullable
	private final DisplayInfo display;
	private final Map<String, ResourceLocation> criteria;
	private final String[][] requirements;

	public Advancement(ResourceLocation id, @Nullable ResourceLocation parentId, @Nullable DisplayInfo display,
					   Map<String, ResourceLocation> criteria, String[][] requirements) {
		this.id = id;
		this.parentId = parentId;
		this.display = display;
		this.criteria = Collections.unmodifiableMap(new LinkedHashMap<>(criteria));
		this.requirements = requirements;
	}

	/** Reads an advancement JSON as found under data/<ns>/advancements/. */
	public static Advancement fromJson(ResourceLocation id, JsonObject json) {
		ResourceLocation parent = json.has("parent") ? new ResourceLocation(GsonHelper.m_13906_(json, "parent")) : null;
		DisplayInfo display = null;
		if (json.has("display")) {
			JsonObject d = GsonHelper.m_13930_(json, "display");
			display = new DisplayInfo(component(d.get("title")), component(d.get("description")),
					GsonHelper.m_13851_(d, "frame", "task"), GsonHelper.m_13855_(d, "announce_to_chat", true),
					GsonHelper.m_13855_(d, "hidden", false));
		}
		JsonObject criteriaJson = GsonHelper.m_13930_(json, "criteria");
		if (criteriaJson.size() == 0) throw new JsonSyntaxException("Advancement criteria cannot be empty");
		Map<String, ResourceLocation> criteria = new LinkedHashMap<>();
		for (Map.Entry<String, JsonElement> e : criteriaJson.entrySet()) {
			criteria.put(e.getKey(), new ResourceLocation(GsonHelper.m_13906_(e.getValue().getAsJsonObject(), "trigger")));
		}
		String[][] requirements;
		if (json.has("requirements")) {
			JsonArray groups = GsonHelper.m_13933_(json, "requirements");
			requirements = new String[groups.size()][];
			for (int i = 0; i < groups.size(); i++) {
				JsonArray group = groups.get(i).getAsJsonArray();
				requirements[i] = new String[group.size()];
				for (int j = 0; j < group.size(); j++) {
					String name = group.get(j).getAsString();
					if (!criteria.containsKey(name)) throw new JsonSyntaxException("Unknown required criterion '" + name + "'");
					requirements[i][j] = name;
				}
			}
		} else {
			List<String[]> groups = new ArrayList<>();
			for (String name : criteria.keySet()) groups.add(new String[]{name});
			requirements = groups.toArray(new String[0][]);
		}
		return new Advancement(id, parent, display, criteria, requirements);
	}

	private static Component component(@Nullable JsonElement e) {
		if (e == null) return Component.m_237119_();
		if (e.isJsonPrimitive()) return Component.m_237113_(e.getAsString());
		JsonObject o = e.getAsJsonObject();
		if (o.has("translate")) return Component.m_237115_(o.get("translate").getAsString());
		return Component.m_237113_(GsonHelper.m_13851_(o, "text", ""));
	}

	public ResourceLocation m_138327_() {
		return id;
	}

	@Nullable
	public ResourceLocation parentId() {
		return parentId;
	}

	@Nullable
	public DisplayInfo m_138320_() {
		return display;
	}

	public Map<String, ResourceLocation> m_138325_() {
		return criteria;
	}

	public String[][] m_138329_() {
		return requirements;
	}

	@Override
	public String toString() {
		return "Advancement[" + id + " " + criteria.keySet() + "]";
	}
}
