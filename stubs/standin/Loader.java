// Stand-in for the game's mod loading (host): constructs the mods, registers subscribers, fills registries, loads configs and data, opens a server level.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.BiConsumer;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.block.Block;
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
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

public final class Loader {
	public static final String MOD_PACKAGE = "com.welvano";
	public static final String IAF_CLASS = "com.github.alexthe666.iceandfire.IceAndFire";
	public static final String IAF_PACKAGE = "com.github.alexthe666";
	public static final String IAF_MODID = "iceandfire";

	// What one load produced: the mods, their buses, configs, the server and its overworld.
	public static final class Game {
		public final Dist dist;
		public final Path gameDir;
		public final Map<String, Object> mods = new LinkedHashMap<>();
		public final String modId;
		public final EventBus modBus;
		public final List<ModConfig> configs;
		public final List<String> problems;
		public final MinecraftServer server;
		public final ServerLevel level;

		Game(Dist dist, Path gameDir, Map<String, Object> mods, String modId, List<ModConfig> configs,
			 List<String> problems, MinecraftServer server, ServerLevel level) {
			this.dist = dist;
			this.gameDir = gameDir;
			this.mods.putAll(mods);
			this.modId = modId;
			this.modBus = FMLJavaModLoadingContext.get().busFor(modId);
			this.configs = List.copyOf(configs);
			this.problems = Collections.unmodifiableList(problems);
			this.server = server;
			this.level = level;
		}

		public Object mod() {
			return mods.get(modId);
		}

		public Path configFile(ModConfig config) {
			return gameDir.resolve("config").resolve(config.getFileName());
		}
	}

	private Loader() {
	}

	public static Game load(Dist dist, Path gameDir) {
		reset(dist);
		List<String> problems = new ArrayList<>();
		registerVanilla();

		Map<String, Object> mods = new LinkedHashMap<>();
		Class<?> iaf = loadClass(IAF_CLASS);
		if (iaf == null) {
			throw new IllegalStateException("The Ice and Fire stand-in " + IAF_CLASS + " is not on the classpath");
		}
		Mod iafMod = iaf.getAnnotation(Mod.class);
		String iafId = iafMod != null ? iafMod.value() : IAF_MODID;
		mods.put(iafId, construct(iaf, iafId));
		subscribe(scan(IAF_PACKAGE), iafId, dist, false);

		List<Class<?>> modClasses = scan(MOD_PACKAGE);
		Class<?> modClass = null;
		for (Class<?> c : modClasses) {
			if (c.isAnnotationPresent(Mod.class)) {
				if (modClass != null) {
					throw new IllegalStateException("Two @Mod classes: " + modClass.getName() + " and " + c.getName());
				}
				modClass = c;
			}
		}
		if (modClass == null) {
			throw new IllegalStateException("No @Mod class found under " + MOD_PACKAGE);
		}
		String modId = modClass.getAnnotation(Mod.class).value();
		mods.put(modId, construct(modClass, modId));
		subscribe(modClasses, modId, dist, true);
		ModLoadingContext.get().setActiveNamespace("minecraft");

		List<EventBus> modBuses = new ArrayList<>(FMLJavaModLoadingContext.get().buses().values());
		for (ForgeRegistry<?> registry : ForgeRegistries.inRegistrationOrder()) {
			postAll(modBuses, new RegisterEvent(registry.getRegistryKey(), registry));
		}
		postAll(modBuses, new EntityAttributeCreationEvent());

		List<ModConfig> configs = new ArrayList<>(ModLoadingContext.get().configs());
		for (ModConfig config : configs) {
			Path file = gameDir.resolve("config").resolve(config.getFileName());
			try {
				for (String bad : config.getSpec().load(file)) {
					report(problems, "Config " + file + ": " + bad + ", default used");
				}
			} catch (IOException e) {
				throw new UncheckedIOException("Cannot load config " + file, e);
			}
		}

		setup(modBuses, new FMLCommonSetupEvent());
		if (dist == Dist.CLIENT) {
			postAll(modBuses, new EntityRenderersEvent.RegisterRenderers());
			setup(modBuses, new FMLClientSetupEvent());
		}

		MinecraftServer server = new MinecraftServer();
		loadData("recipes", (id, json) -> addRecipe(server, id, json, problems), problems);
		loadData("advancements", (id, json) -> server.m_129889_().add(id, json), problems);
		ServerLevel level = new ServerLevel(server);
		return new Game(dist, gameDir, mods, modId, configs, problems, server, level);
	}

	private static void reset(Dist dist) {
		FMLEnvironment.dist = dist;
		MinecraftForge.EVENT_BUS.clear();
		FMLJavaModLoadingContext.get().reset();
		ModLoadingContext.get().reset();
		ForgeRegistries.clearAll();
		NetworkHooks.reset();
		Minecraft.reset();
		EntityRenderers.clear();
		MenuScreens.clear();
	}

	private static void registerVanilla() {
		for (Map.Entry<String, Block> e : Blocks.all().entrySet()) {
			ForgeRegistries.BLOCKS.register(new ResourceLocation("minecraft", e.getKey()), e.getValue());
		}
		for (Map.Entry<String, Item> e : Items.all().entrySet()) {
			ForgeRegistries.ITEMS.register(new ResourceLocation("minecraft", e.getKey()), e.getValue());
		}
	}

	private static Object construct(Class<?> cls, String modId) {
		ModLoadingContext.get().setActiveNamespace(modId);
		FMLJavaModLoadingContext.get().busFor(modId);
		try {
			return cls.getConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			Throwable cause = e.getCause() != null ? e.getCause() : e;
			throw new IllegalStateException("Cannot construct mod " + modId + " (" + cls.getName() + ")", cause);
		}
	}

	// @Mod.EventBusSubscriber classes of this mod go on its MOD bus or the FORGE bus, unless their Dist excludes this side.
	private static void subscribe(List<Class<?>> classes, String modId, Dist dist, boolean acceptUnnamed) {
		for (Class<?> c : classes) {
			Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
			if (sub == null) {
				continue;
			}
			boolean mine = sub.modid().equals(modId) || (acceptUnnamed && sub.modid().isEmpty());
			if (!mine || !Arrays.asList(sub.value()).contains(dist)) {
				continue;
			}
			if (sub.bus() == Mod.EventBusSubscriber.Bus.MOD) {
				FMLJavaModLoadingContext.get().busFor(modId).register(c);
			} else {
				MinecraftForge.EVENT_BUS.register(c);
			}
		}
	}

	private static void postAll(List<EventBus> buses, Event event) {
		for (EventBus bus : buses) {
			bus.post(event);
		}
	}

	private static void setup(List<EventBus> buses, ParallelDispatchEvent event) {
		postAll(buses, event);
		event.runEnqueuedWork();
	}

	private static void addRecipe(MinecraftServer server, ResourceLocation id, JsonObject json, List<String> problems) {
		if (!json.has("type")) {
			report(problems, "Recipe " + id + ": no type");
			return;
		}
		ResourceLocation type = new ResourceLocation(json.get("type").getAsString());
		RecipeSerializer<?> serializer = ForgeRegistries.RECIPE_SERIALIZERS.getValue(type);
		if (serializer == null) {
			report(problems, "Recipe " + id + ": unknown recipe serializer " + type);
			return;
		}
		try {
			Recipe<?> recipe = serializer.m_6729_(id, json);
			server.m_129894_().add(recipe);
		} catch (RuntimeException e) {
			report(problems, "Recipe " + id + ": " + e.getMessage());
		}
	}

	private static void report(List<String> problems, String message) {
		problems.add(message);
		System.err.println("[standin] " + message);
	}

	// Every data/<namespace>/<kind>/<path>.json on the classpath, by id <namespace>:<path>, in id order.
	private static void loadData(String kind, BiConsumer<ResourceLocation, JsonObject> sink, List<String> problems) {
		Map<ResourceLocation, JsonObject> found = new TreeMap<>();
		for (Map.Entry<String, byte[]> e : resources("data").entrySet()) {
			String[] parts = e.getKey().split("/", 4);
			if (parts.length < 4 || !parts[2].equals(kind) || !parts[3].endsWith(".json")) {
				continue;
			}
			ResourceLocation id = new ResourceLocation(parts[1], parts[3].substring(0, parts[3].length() - 5));
			try (InputStreamReader r = new InputStreamReader(new java.io.ByteArrayInputStream(e.getValue()), StandardCharsets.UTF_8)) {
				JsonElement json = JsonParser.parseReader(r);
				if (!json.isJsonObject()) {
					report(problems, kind + " " + id + ": not a JSON object");
					continue;
				}
				found.putIfAbsent(id, json.getAsJsonObject());
			} catch (RuntimeException | IOException ex) {
				report(problems, kind + " " + id + ": " + ex.getMessage());
			}
		}
		for (Map.Entry<ResourceLocation, JsonObject> e : found.entrySet()) {
			try {
				sink.accept(e.getKey(), e.getValue());
			} catch (RuntimeException ex) {
				report(problems, kind + " " + e.getKey() + ": " + ex.getMessage());
			}
		}
	}

	// Files under a classpath directory (from class directories and jars), by path relative to the classpath root.
	static Map<String, byte[]> resources(String root) {
		Map<String, byte[]> out = new TreeMap<>();
		try {
			Enumeration<URL> urls = classLoader().getResources(root);
			while (urls.hasMoreElements()) {
				URL url = urls.nextElement();
				if (url.getProtocol().equals("file")) {
					Path dir = Paths.get(url.toURI());
					Path base = dir;
					for (int i = 0; i < root.split("/").length; i++) {
						base = base.getParent();
					}
					try (Stream<Path> walk = Files.walk(dir)) {
						for (Path p : (Iterable<Path>) walk.filter(Files::isRegularFile)::iterator) {
							out.putIfAbsent(base.relativize(p).toString().replace('\\', '/'), Files.readAllBytes(p));
						}
					}
				} else if (url.getProtocol().equals("jar")) {
					JarURLConnection conn = (JarURLConnection) url.openConnection();
					conn.setUseCaches(false);
					try (JarFile jar = conn.getJarFile()) {
						for (JarEntry entry : Collections.list(jar.entries())) {
							if (!entry.isDirectory() && entry.getName().startsWith(root + "/")) {
								try (InputStream in = jar.getInputStream(entry)) {
									out.putIfAbsent(entry.getName(), in.readAllBytes());
								}
							}
						}
					}
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		} catch (URISyntaxException e) {
			throw new IllegalStateException(e);
		}
		return out;
	}

	// Classes of a package tree found on the classpath, loaded without initialising them.
	static List<Class<?>> scan(String pkg) {
		String root = pkg.replace('.', '/');
		List<String> names = new ArrayList<>();
		try {
			Enumeration<URL> urls = classLoader().getResources(root);
			while (urls.hasMoreElements()) {
				URL url = urls.nextElement();
				if (url.getProtocol().equals("file")) {
					Path dir = Paths.get(url.toURI());
					try (Stream<Path> walk = Files.walk(dir)) {
						walk.filter(p -> p.toString().endsWith(".class")).forEach(p -> {
							String rel = dir.relativize(p).toString().replace('\\', '/');
							names.add(root + "/" + rel);
						});
					}
				} else if (url.getProtocol().equals("jar")) {
					JarURLConnection conn = (JarURLConnection) url.openConnection();
					conn.setUseCaches(false);
					try (JarFile jar = conn.getJarFile()) {
						for (JarEntry entry : Collections.list(jar.entries())) {
							if (entry.getName().startsWith(root + "/") && entry.getName().endsWith(".class")) {
								names.add(entry.getName());
							}
						}
					}
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		} catch (URISyntaxException e) {
			throw new IllegalStateException(e);
		}
		Collections.sort(names);
		List<Class<?>> out = new ArrayList<>();
		for (String n : names) {
			String cn = n.substring(0, n.length() - ".class".length()).replace('/', '.');
			if (cn.endsWith("package-info") || cn.endsWith("module-info")) {
				continue;
			}
			Class<?> c = loadClass(cn);
			if (c != null && !out.contains(c)) {
				out.add(c);
			}
		}
		return out;
	}

	private static Class<?> loadClass(String name) {
		try {
			return Class.forName(name, false, classLoader());
		} catch (ClassNotFoundException | LinkageError e) {
			return null;
		}
	}

	private static ClassLoader classLoader() {
		ClassLoader cl = Thread.currentThread().getContextClassLoader();
		return cl != null ? cl : Loader.class.getClassLoader();
	}
}
