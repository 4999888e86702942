// Stand-in for Minecraft's ServerAdvancementManager (host): the loaded advancements by id.
package net.minecraft.server;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import com.google.gson.JsonObject;

import net.minecraft.advancements.Advancement;
import net.minecraft.resources.ResourceLocation;

public class ServerAdvancementManager {
	private final Map<ResourceLocation, Advancement> advancements = new LinkedHashMap<>();

	/** Parses and adds one advancement, as the data loader does for data/<ns>/advancements/<path>.json. */
	public Advancement add(ResourceLocation id, JsonObject json) {
		Advancement advancement = Advancement.fromJson(id, json);
		advancements.put(id, advancement);
		return advancement;
	}

	@Nullable
	public Advancement m_136041_(ResourceLocation id) {
		return advancements.get(id);
	}

	public Collection<Advancement> m_136028_() {
		return Collections.unmodifiableCollection(advancements.values());
	}
}
