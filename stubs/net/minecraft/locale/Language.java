// Stand-in for Minecraft's Language (host): en_us translations merged from every assets/*/lang/en_us.json on the classpath.
package net.minecraft.locale;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import com.google.gson.JsonParser;

public class Language {
	private static Language instance;
	private final Map<String, String> storage = new HashMap<>();

	public static synchronized Language m_128107_() {
		if (instance == null) instance = load();
		return instance;
	}

	public String m_6834_(String key) { return storage.getOrDefault(key, key); }

	public boolean m_6722_(String key) { return storage.containsKey(key); }

	private static Language load() {
		Language l = new Language();
		try {
			for (URL root : Collections.list(Language.class.getClassLoader().getResources("assets"))) {
				if (root.getProtocol().equals("jar")) {
					JarFile jar = ((JarURLConnection) root.openConnection()).getJarFile();
					for (JarEntry e : Collections.list(jar.entries()))
						if (e.getName().matches("assets/[^/]+/lang/en_us\\.json")) l.read(jar.getInputStream(e));
				} else try (Stream<Path> dirs = Files.list(Path.of(root.toURI()))) {
					for (Path f : (Iterable<Path>) dirs.map(d -> d.resolve("lang/en_us.json")).filter(Files::isRegularFile)::iterator)
						l.read(Files.newInputStream(f));
				}
			}
		} catch (Exception e) {
			throw new IllegalStateException("Could not read the language files", e);
		}
		return l;
	}

	private void read(InputStream in) throws Exception {
		try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
			JsonParser.parseReader(r).getAsJsonObject().entrySet().forEach(e -> {
				// Non-primitive values are skipped and format codes kept as written; Minecraft
				// rejects such values and rewrites %d and %f codes to %s.
				if (e.getValue().isJsonPrimitive()) storage.put(e.getKey(), e.getValue().getAsString());
			});
		}
	}
}
