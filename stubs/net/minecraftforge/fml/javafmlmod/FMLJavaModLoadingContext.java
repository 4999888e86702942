// Stand-in for Forge's FMLJavaModLoadingContext (host): each mod's own MOD event bus.
package net.minecraftforge.fml.javafmlmod;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;

public class FMLJavaModLoadingContext {
	private static final FMLJavaModLoadingContext INSTANCE = new FMLJavaModLoadingContext();

	private final Map<String, EventBus> modBuses = new LinkedHashMap<>();

	public static FMLJavaModLoadingContext get() {
		return INSTANCE;
	}

	public IEventBus getModEventBus() {
		return busFor(ModLoadingContext.get().getActiveNamespace());
	}

	public EventBus busFor(String modId) {
		return modBuses.computeIfAbsent(modId, id -> new EventBus("mod:" + id));
	}

	public Map<String, EventBus> buses() {
		return modBuses;
	}

	public void reset() {
		modBuses.clear();
	}
}
