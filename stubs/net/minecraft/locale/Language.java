// Stand-in for Minecraft's Language (host): en_us translations merged from every assets/*/lang/en_us.json on the classpath.
package net.minecraft.locale;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class Language {
	private static final Pattern LANG_FILE = Pattern.compile("assets/[^/]+/lang/en_us\\.json");
	private static volatile Language instance;

	private final Map<String, String> storage;

	private Language(Map<String, String> storage) {
		this.storage = storage;
	}

	public static Language m_128107_() {
		Language l = instance;
		if (l == null) {
			synchronized (Language.class) {
				if (instance == null) instance = loadFromClasspath();
				l = instance;
			}
		}
		return l;
	}

	/** Drops the loaded table so the next lookup reads the classpath again. */
	public static void reload() {
		instance = null;
	}

	public String m_6834_(String key) {
		return storage.getOrDefault(key, key);
	}

	public String m_118919_(String key, String fallback) {
		return storage.getOrDefault(key, fallback);
	}

	public boolean m_6722_(String key) {
		return storage.containsKey(key);
	}

	public Map<String, String> entries() {
		return Collections.unmodifiableMap(storage);
	}

	private static Language loadFromClasspath() {
		Map<String, String> map = new HashMap<>();
		for (URL url : langFiles()) {
			try (InputStream in = url.openStream(); Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
				JsonObject obj = JsonParser.parseReader(r).getAsJsonObject();
				for (Map.Entry<String, JsonElement> e : obj.entrySet()) {
					if (e.getValue().isJsonPrimitive()) map.put(e.getKey(), e.getValue().getAsString());
				}
			} catch (IOException | RuntimeException e) {
				throw new IllegalStateException("Could not read language file " + url, e);
			}
		}
		return new Language(map);
	}

	private static Set<URL> langFiles() {
		Set<URL> found = new LinkedHashSet<>();
		ClassLoader loader = Language.class.getClassLoader();
		try {
			Enumeration<URL> roots = loader.getResources("assets");
			while (roots.hasMoreElements()) scanRoot(roots.nextElement(), found);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		for (String entry : System.getProperty("java.class.path", "").split(File.pathSeparator)) {
			if (entry.isEmpty()) continue;
			Path p = Paths.get(entry);
			try {
				if (Files.isDirectory(p)) {
					scanDirectory(p.resolve("assets"), p, found);
				} else if (Files.isRegularFile(p)) {
					scanJar(new JarFile(p.toFile()), "jar:" + p.toUri() + "!/", found);
				}
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
		}
		return found;
	}

	private static void scanRoot(URL assets, Set<URL> found) throws IOException {
		if ("file".equals(assets.getProtocol())) {
			try {
				Path dir = Paths.get(assets.toURI());
				scanDirectory(dir, dir.getParent(), found);
			} catch (URISyntaxException e) {
				throw new IOException(e);
			}
		} else if ("jar".equals(assets.getProtocol())) {
			JarURLConnection conn = (JarURLConnection) assets.openConnection();
			String base = assets.toString();
			scanJar(conn.getJarFile(), base.substring(0, base.indexOf("!/") + 2), found);
		}
	}

	private static void scanDirectory(Path assets, Path root, Set<URL> found) throws IOException {
		if (!Files.isDirectory(assets)) return;
		try (Stream<Path> files = Files.walk(assets, 3)) {
			for (Path f : (Iterable<Path>) files::iterator) {
				String rel = root.relativize(f).toString().replace(File.separatorChar, '/');
				if (LANG_FILE.matcher(rel).matches()) found.add(f.toUri().toURL());
			}
		}
	}

	private static void scanJar(JarFile jar, String base, Set<URL> found) throws IOException {
		Enumeration<JarEntry> entries = jar.entries();
		while (entries.hasMoreElements()) {
			String name = entries.nextElement().getName();
			if (LANG_FILE.matcher(name).matches()) found.add(new URL(base + name));
		}
	}
}
