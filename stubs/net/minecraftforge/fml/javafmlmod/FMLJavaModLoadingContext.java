// Stand-in for Forge's FMLJavaModLoadingContext (host): each mod's own MOD event bus.
package net.minecraftforge.fml.javafmlmod;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;

/**
 * Creates one bus per activeNamespace on first request and keeps it.
 */
public class FMLJavaModLoadingContext {
	private static final FMLJavaModLoadingContext INSTANCE = new FMLJavaModLoadingContext();

	public final Map<String, EventBus> buses = new LinkedHashMap<>();

	public static FMLJavaModLoadingContext get() { return INSTANCE; }
	public IEventBus getModEventBus() { return buses.computeIfAbsent(ModLoadingContext.get().activeNamespace, id -> new EventBus()); }
}
