// Stand-in for the game's mod loading (host): constructs the mods, registers subscribers, fills registries, loads configs and data, opens a server level.
package standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Stream;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

public final class Loader {
	private static final ClassLoader CL = Loader.class.getClassLoader();

	// What one load produced: the mods by id, the loaded mod's id, load problems, the server and its overworld.
	public static final class Game {
		public final Map<String, Object> mods = new LinkedHashMap<>();
		public final List<String> problems = new ArrayList<>();
		public String modId;
		public MinecraftServer server;
		public ServerLevel level;
	}

	public static Game load(Dist dist, Path gameDir) {
		FMLEnvironment.dist = dist;
		MinecraftForge.EVENT_BUS.clear();
		Collection<EventBus> modBuses = FMLJavaModLoadingContext.get().buses.values();
		modBuses.clear();
		ModLoadingContext.get().configs.clear();
		ForgeRegistries.ALL.forEach(ForgeRegistry::clear);
		NetworkHooks.reset();
		Minecraft.reset();
		EntityRenderers.clear();
		MenuScreens.clear();
		Blocks.all().forEach((name, block) -> ForgeRegistries.BLOCKS.register(new ResourceLocation(name), block));
		Items.all().forEach((name, item) -> ForgeRegistries.ITEMS.register(new ResourceLocation(name), item));
		Game game = new Game();
		try {
			construct(game, Class.forName("com.github.alexthe666.iceandfire.IceAndFire"), "iceandfire");
			List<Class<?>> classes = new ArrayList<>();
			for (String f : files("com/welvano")) {
				// Loaded without initializing, so static initializers run only when the class is
				// first used.
				if (f.endsWith(".class")) classes.add(Class.forName(f.substring(0, f.length() - 6).replace('/', '.'), false, CL));
			}
			for (Class<?> c : classes) {
				if (c.isAnnotationPresent(Mod.class)) construct(game, c, c.getAnnotation(Mod.class).value());
			}
			// The mod's @Mod.EventBusSubscriber classes go on its MOD bus or the FORGE bus, unless their Dist excludes this side.
			for (Class<?> c : classes) {
				Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
				// game.modId is the last mod constructed, so a subscriber naming another mod is
				// skipped; an empty modid matches any.
				if (sub != null && (sub.modid().isEmpty() || sub.modid().equals(game.modId)) && List.of(sub.value()).contains(dist)) {
					(sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? FMLJavaModLoadingContext.get().getModEventBus() : MinecraftForge.EVENT_BUS).register(c);
				}
			}
			for (ForgeRegistry<?> registry : ForgeRegistries.ALL) postAll(modBuses, new RegisterEvent(registry));
			postAll(modBuses, new EntityAttributeCreationEvent());
			for (ModConfig config : ModLoadingContext.get().configs) {
				Path file = gameDir.resolve("config").resolve(config.fileName());
				for (String bad : config.spec().load(file)) report(game.problems, "Config " + file + ": " + bad + ", default used");
			}
			if (dist == Dist.CLIENT) {
				postAll(modBuses, new EntityRenderersEvent.RegisterRenderers());
				FMLClientSetupEvent setup = new FMLClientSetupEvent();
				postAll(modBuses, setup);
				setup.runEnqueuedWork();
			}
			game.server = new MinecraftServer();
			// Every data/<namespace>/<kind>/<path>.json on the classpath, by id <namespace>:<path>.
			Set<String> data = files("data");
			for (String kind : List.of("recipes", "advancements")) {
				for (String f : data) {
					// A limit of 4 keeps subfolders in the path: data/ns/recipes/a/b.json becomes
					// id ns:a/b.
					String[] parts = f.split("/", 4);
					if (parts.length < 4 || !parts[2].equals(kind) || !f.endsWith(".json")) continue;
					ResourceLocation id = new ResourceLocation(parts[1], parts[3].substring(0, parts[3].length() - 5));
					try (Reader r = new InputStreamReader(CL.getResourceAsStream(f), StandardCharsets.UTF_8)) {
						JsonObject json = JsonParser.parseReader(r).getAsJsonObject();
						if (kind.equals("recipes")) addRecipe(game.server, id, json, game.problems);
						else game.server.m_129889_().add(id, json);
					} catch (RuntimeException e) {
						report(game.problems, kind + " " + id + ": " + e);
					}
				}
			}
		} catch (Exception e) {
			throw new IllegalStateException("Loading failed", e);
		}
		game.level = new ServerLevel(game.server);
		return game;
	}

	private static void construct(Game game, Class<?> cls, String modId) throws ReflectiveOperationException {
		ModLoadingContext.get().activeNamespace = game.modId = modId;
		game.mods.put(modId, cls.getConstructor().newInstance());
	}

	private static void postAll(Collection<EventBus> buses, Event event) {
		for (EventBus bus : buses) bus.post(event);
	}

	public static void addRecipe(MinecraftServer server, ResourceLocation id, JsonObject json, List<String> problems) {
		try {
			server.m_129894_().add(ForgeRegistries.RECIPE_SERIALIZERS.getValue(new ResourceLocation(json.get("type").getAsString())).m_6729_(id, json));
		} catch (RuntimeException e) {
			report(problems, "Recipe " + id + ": " + e);
		}
	}

	private static void report(List<String> problems, String message) {
		problems.add(message);
		System.err.println("[standin] " + message);
	}

	// Files under a classpath directory, by path from the classpath root, sorted.
	private static Set<String> files(String root) throws Exception {
		Set<String> out = new TreeSet<>();
		for (URL url : Collections.list(CL.getResources(root))) {
			Path dir = Path.of(url.toURI());
			try (Stream<Path> walk = Files.walk(dir)) {
				walk.filter(Files::isRegularFile).forEach(p -> out.add(root + "/" + dir.relativize(p).toString().replace('\\', '/')));
			}
		}
		return out;
	}
}
