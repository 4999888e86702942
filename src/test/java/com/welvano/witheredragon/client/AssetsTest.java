/*
 * Loads the game as a client and checks the mod's resources against its code and registries. The
 * first test gathers translation keys from compiled class bytes, advancement files and registered
 * items, entity types, effects and blocks, parsing every item model and every blockstate variant's
 * model along the way; every key must be in the language and sounds.json must list exactly the
 * registered sounds. The second gathers texture locations from static fields, armor items and
 * model files, and every one in the mod's namespace must be on the classpath.
 */
package com.welvano.witheredragon.client;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welvano.witheredragon.IceAndFireCEWitheredDragon;
import com.welvano.witheredragon.ModTestBase;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import net.minecraft.locale.Language;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import org.junit.jupiter.api.Test;

class AssetsTest extends ModTestBase {
	@Override
	protected Dist dist() {
		return Dist.CLIENT;
	}

	// The mod's own output (classes and resources), not the test classes.
	private static Path root(String dir) throws Exception {
		return Path.of(IceAndFireCEWitheredDragon.class.getProtectionDomain().getCodeSource().getLocation().toURI()).resolve(dir);
	}

	private static JsonObject json(String path) throws Exception {
		// A missing or malformed file throws here, so just calling json fails the test for an
		// absent model or blockstate.
		return JsonParser.parseString(Files.readString(root("assets/witheredragon/" + path))).getAsJsonObject();
	}

	private static List<String> walk(String dir, String ext) throws Exception {
		try (var files = Files.walk(root(dir))) {
			// The list is built before try-with-resources closes the walk's stream.
			return files.filter(f -> f.toString().endsWith(ext)).map(Path::toString).toList();
		}
	}

	@Test
	void everyRegisteredThingAndCodeKeyHasItsLangSoundModelAndBlockstate() throws Exception {
		Language lang = Language.m_128107_();
		List<String> keys = new ArrayList<>();
		// Matches dotted keys such as item.witheredragon.something after any letter prefix;
		// reading class files as ISO-8859-1 maps each byte to one char, so string constants in the
		// class bytes can be scanned as text.
		Pattern key = Pattern.compile("[a-zA-Z]+\\.witheredragon(\\.[\\w.]+)?");
		for (String f : walk("com/welvano/witheredragon", ".class")) {
			key.matcher(Files.readString(Path.of(f), StandardCharsets.ISO_8859_1)).results().forEach(m -> keys.add(m.group()));
		}
		for (String f : walk("data/witheredragon/advancements", ".json")) {
			key.matcher(Files.readString(Path.of(f))).results().forEach(m -> keys.add(m.group()));
		}
		mine(ForgeRegistries.ITEMS).forEach((name, item) -> keys.add(item.m_5524_()));
		// The parsed model is discarded; the call only has to find and parse the file.
		for (String name : mine(ForgeRegistries.ITEMS).keySet()) json("models/item/" + name + ".json");
		mine(ForgeRegistries.ENTITY_TYPES).values().forEach(type -> keys.add(type.m_20675_()));
		mine(ForgeRegistries.MOB_EFFECTS).values().forEach(effect -> keys.add(effect.m_19481_()));
		for (var e : mine(ForgeRegistries.BLOCKS).entrySet()) {
			keys.add("block.witheredragon." + e.getKey());
			var def = e.getValue().m_49965_();
			JsonObject variants = json("blockstates/" + e.getKey() + ".json").getAsJsonObject("variants");
			// For each state, its properties as name=value joined by commas form the variant key,
			// which must exist in the blockstate file, and the model that variant names must exist
			// too.
			for (BlockState s : def.m_61056_()) {
				@SuppressWarnings({"rawtypes", "unchecked"})
				String variant = def.m_61092_().stream().map(p -> p.m_61708_() + "=" + ((Property) p).m_6940_(s.m_61143_(p))).collect(Collectors.joining(","));
				json("models/" + new ResourceLocation(variants.getAsJsonObject(variant).get("model").getAsString()).m_135815_() + ".json");
			}
		}
		// Filtering to the keys the language lacks makes a failure list exactly the missing
		// translations.
		assertEquals(List.of(), keys.stream().filter(k -> !lang.m_6722_(k)).toList());
		// Registered sound paths must equal the top-level keys of sounds.json, with no extra on
		// either side.
		assertEquals(mine(ForgeRegistries.SOUND_EVENTS).keySet(), json("sounds.json").keySet());
	}

	@Test
	void everyTextureTheCodeAndModelsNameIsOnTheClasspath() throws Exception {
		List<String> textures = new ArrayList<>();
		for (String f : walk("com/welvano/witheredragon", ".class")) {
			// Turns a class file path into a class name by starting at com/welvano and dropping
			// the 6-character .class suffix.
			String name = f.substring(f.indexOf("com/welvano"), f.length() - 6).replace('/', '.');
			for (Field field : Class.forName(name).getDeclaredFields()) {
				// The type name test also matches arrays of ResourceLocation; field.get(null)
				// works because only static fields are read.
				if (Modifier.isStatic(field.getModifiers()) && field.getType().getName().contains("ResourceLocation")) {
					field.setAccessible(true);
					flatten(field.get(null), textures);
				}
			}
		}
		for (var item : ForgeRegistries.ITEMS.getValues()) {
			if (item instanceof ArmorItem armor && ForgeRegistries.ITEMS.getKey(item).m_135827_().equals("witheredragon")) {
				// Each of the mod's armor items is asked for its texture for its own slot, with
				// null for the entity and type.
				textures.add(item.getArmorTexture(new ItemStack(item), null, armor.m_40402_(), null));
			}
		}
		for (String f : walk("assets/witheredragon/models", ".json")) {
			JsonObject model = JsonParser.parseString(Files.readString(Path.of(f))).getAsJsonObject();
			if (model.has("textures")) {
				model.getAsJsonObject("textures").entrySet().forEach(t -> {
					ResourceLocation id = new ResourceLocation(t.getValue().getAsString());
					// A model reference such as witheredragon:block/x becomes
					// witheredragon:textures/block/x.png, the same form as the other entries.
					textures.add(id.m_135827_() + ":textures/" + id.m_135815_() + ".png");
				});
			}
		}
		// substring(14) drops the 14-character witheredragon: prefix, leaving textures/..., which
		// is then looked up under assets/witheredragon/.
		List<String> missing = textures.stream().filter(t -> t.startsWith("witheredragon:textures/"))
				.filter(t -> AssetsTest.class.getClassLoader().getResource("assets/witheredragon/" + t.substring(14)) == null).toList();
		// Guards against the gathering finding almost nothing, which would let the empty missing
		// list pass without checking anything.
		assertTrue(textures.size() > 60);
		assertEquals(List.of(), missing);
	}

	private static <V> Map<String, V> mine(IForgeRegistry<V> registry) {
		Map<String, V> out = new TreeMap<>();
		// Keeps the mod's namespace only, keyed by path, with TreeMap sorting by path.
		registry.getEntries().stream().filter(e -> e.getKey().m_135782_().m_135827_().equals("witheredragon"))
				.forEach(e -> out.put(e.getKey().m_135782_().m_135815_(), e.getValue()));
		return out;
	}

	private static void flatten(Object o, List<String> out) {
		// Arrays, nested ones included, are walked element by element; nulls and any other types
		// are skipped.
		if (o instanceof ResourceLocation id) out.add(id.toString());
		else if (o != null && o.getClass().isArray()) for (int i = 0; i < Array.getLength(o); i++) flatten(Array.get(o, i), out);
	}
}
