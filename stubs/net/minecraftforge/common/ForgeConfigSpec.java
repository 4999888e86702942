// Stand-in for Forge's ForgeConfigSpec (host): typed values with defaults/ranges, read from a TOML file via tomlj, written back as commented TOML.
package net.minecraftforge.common;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.tomlj.Toml;
import org.tomlj.TomlParseResult;

public class ForgeConfigSpec {
	private final List<ConfigValue<?>> values;
	private final Map<List<String>, String[]> sectionComments;
	private boolean loaded;
	private Path file;

	private ForgeConfigSpec(List<ConfigValue<?>> values, Map<List<String>, String[]> sectionComments) {
		this.values = List.copyOf(values);
		this.sectionComments = sectionComments;
		for (ConfigValue<?> v : values) {
			v.spec = this;
		}
	}

	public List<ConfigValue<?>> values() {
		return values;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public Path file() {
		return file;
	}

	// Reads the file (writing it with defaults when missing); invalid or out-of-range entries fall back to
	// their default and the file is rewritten corrected. Returns the paths that were corrected.
	public List<String> load(Path path) throws IOException {
		List<String> corrected = new ArrayList<>();
		TomlParseResult toml = null;
		if (Files.exists(path)) {
			toml = Toml.parse(path);
			if (toml.hasErrors()) {
				corrected.add("<file: " + toml.errors().get(0).toString() + ">");
				toml = null;
			}
		}
		for (ConfigValue<?> v : values) {
			Object raw = toml == null ? null : toml.get(v.path);
			if (!v.accept(raw)) {
				v.value = null;
				if (toml != null) {
					corrected.add(String.join(".", v.path) + (raw == null ? " missing" : " = " + raw + " invalid"));
				}
			}
		}
		this.file = path;
		this.loaded = true;
		if (toml == null || !corrected.isEmpty()) {
			save();
		}
		return corrected;
	}

	public void unload() {
		loaded = false;
		file = null;
		for (ConfigValue<?> v : values) {
			v.value = null;
		}
	}

	public void save() throws IOException {
		if (file == null) {
			throw new IllegalStateException("Config not loaded");
		}
		Path parent = file.toAbsolutePath().getParent();
		if (parent != null) {
			Files.createDirectories(parent);
		}
		Files.writeString(file, toToml());
	}

	public String toToml() {
		StringBuilder sb = new StringBuilder();
		List<String> section = List.of();
		List<ConfigValue<?>> ordered = new ArrayList<>();
		values.stream().filter(v -> v.path.size() == 1).forEach(ordered::add);
		values.stream().filter(v -> v.path.size() > 1).forEach(ordered::add);
		for (ConfigValue<?> v : ordered) {
			List<String> sec = v.path.subList(0, v.path.size() - 1);
			if (!sec.equals(section)) {
				section = sec;
				String indent = "\t".repeat(sec.size() - 1);
				sb.append('\n');
				for (String c : sectionComments.getOrDefault(sec, new String[0])) {
					sb.append(indent).append('#').append(c).append('\n');
				}
				sb.append(indent).append('[');
				for (int i = 0; i < sec.size(); i++) {
					sb.append(i > 0 ? "." : "").append(key(sec.get(i)));
				}
				sb.append("]\n");
			}
			String indent = "\t".repeat(sec.size());
			for (String c : v.comment) {
				sb.append(indent).append('#').append(c).append('\n');
			}
			if (v.min != null) {
				sb.append(indent).append("#Range: ").append(v.min).append(" ~ ").append(v.max).append('\n');
			}
			sb.append(indent).append(key(v.path.get(v.path.size() - 1))).append(" = ").append(literal(v.get())).append("\n\n");
		}
		return sb.toString().replaceAll("\n{3,}", "\n\n").strip() + "\n";
	}

	private static String key(String k) {
		return k.matches("[A-Za-z0-9_-]+") ? k : literal(k);
	}

	private static String literal(Object o) {
		if (o instanceof String s) {
			return '"' + s.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n") + '"';
		}
		if (o instanceof Double d) {
			return d.isNaN() ? "nan" : d.isInfinite() ? (d > 0 ? "inf" : "-inf") : d.toString();
		}
		return String.valueOf(o);
	}

	public static class Builder {
		private final List<String> currentPath = new ArrayList<>();
		private final List<ConfigValue<?>> values = new ArrayList<>();
		private final Map<List<String>, String[]> sectionComments = new LinkedHashMap<>();
		private String[] pendingComment = new String[0];

		public Builder comment(String... comment) {
			this.pendingComment = comment;
			return this;
		}

		public Builder push(String path) {
			return push(Arrays.asList(path.split("\\.")));
		}

		public Builder push(List<String> path) {
			currentPath.addAll(path);
			if (pendingComment.length > 0) {
				sectionComments.put(List.copyOf(currentPath), pendingComment);
				pendingComment = new String[0];
			}
			return this;
		}

		public Builder pop() {
			return pop(1);
		}

		public Builder pop(int count) {
			if (count > currentPath.size()) {
				throw new IllegalArgumentException("Attempted to pop " + count + " elements when only " + currentPath.size() + " exist");
			}
			for (int i = 0; i < count; i++) {
				currentPath.remove(currentPath.size() - 1);
			}
			return this;
		}

		private <V extends ConfigValue<?>> V add(String name, V v) {
			List<String> path = new ArrayList<>(currentPath);
			path.addAll(Arrays.asList(name.split("\\.")));
			for (ConfigValue<?> other : values) {
				if (other.path.equals(path)) {
					throw new IllegalArgumentException("Config value " + String.join(".", path) + " defined twice");
				}
			}
			v.path = List.copyOf(path);
			v.comment = pendingComment;
			pendingComment = new String[0];
			values.add(v);
			return v;
		}

		public BooleanValue define(String path, boolean defaultValue) {
			return add(path, new BooleanValue(defaultValue));
		}

		public <T> ConfigValue<T> define(String path, T defaultValue) {
			return add(path, new ConfigValue<>(defaultValue, null, null));
		}

		public IntValue defineInRange(String path, int defaultValue, int min, int max) {
			return add(path, new IntValue(defaultValue, min, max));
		}

		public LongValue defineInRange(String path, long defaultValue, long min, long max) {
			return add(path, new LongValue(defaultValue, min, max));
		}

		public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
			return add(path, new DoubleValue(defaultValue, min, max));
		}

		public ForgeConfigSpec build() {
			if (!currentPath.isEmpty()) {
				throw new IllegalStateException("Config section " + String.join(".", currentPath) + " was pushed but never popped");
			}
			return new ForgeConfigSpec(values, sectionComments);
		}
	}

	public static class ConfigValue<T> {
		private final T defaultValue;
		final Comparable<?> min;
		final Comparable<?> max;
		List<String> path;
		String[] comment = new String[0];
		ForgeConfigSpec spec;
		T value;

		ConfigValue(T defaultValue, Comparable<?> min, Comparable<?> max) {
			this.defaultValue = defaultValue;
			this.min = min;
			this.max = max;
		}

		public List<String> getPath() {
			return path;
		}

		public T getDefault() {
			return defaultValue;
		}

		public String[] comment() {
			return comment;
		}

		public T get() {
			return value != null ? value : defaultValue;
		}

		public void set(T newValue) {
			if (!accept(newValue)) {
				throw new IllegalArgumentException("Invalid value " + newValue + " for " + String.join(".", path));
			}
		}

		public void save() throws IOException {
			spec.save();
		}

		// Converts a raw TOML value to this value's type and keeps it when valid.
		@SuppressWarnings("unchecked")
		boolean accept(Object raw) {
			Object converted = convert(raw);
			if (converted == null) {
				return false;
			}
			value = (T) converted;
			return true;
		}

		Object convert(Object raw) {
			return raw != null && defaultValue.getClass().isInstance(raw) ? raw : null;
		}

		@SuppressWarnings({"unchecked", "rawtypes"})
		<C extends Comparable> C inRange(C v) {
			if (min != null && (v.compareTo(min) < 0 || v.compareTo(max) > 0)) {
				return null;
			}
			return v;
		}
	}

	public static class BooleanValue extends ConfigValue<Boolean> {
		BooleanValue(boolean defaultValue) {
			super(defaultValue, null, null);
		}

		@Override
		Object convert(Object raw) {
			return raw instanceof Boolean b ? b : null;
		}
	}

	public static class IntValue extends ConfigValue<Integer> {
		IntValue(int defaultValue, int min, int max) {
			super(defaultValue, min, max);
		}

		@Override
		Object convert(Object raw) {
			if (raw instanceof Number n && !(raw instanceof Double) && n.longValue() == n.intValue()) {
				return inRange(n.intValue());
			}
			return null;
		}
	}

	public static class LongValue extends ConfigValue<Long> {
		LongValue(long defaultValue, long min, long max) {
			super(defaultValue, min, max);
		}

		@Override
		Object convert(Object raw) {
			return raw instanceof Number n && !(raw instanceof Double) ? inRange(n.longValue()) : null;
		}
	}

	public static class DoubleValue extends ConfigValue<Double> {
		DoubleValue(double defaultValue, double min, double max) {
			super(defaultValue, min, max);
		}

		@Override
		Object convert(Object raw) {
			return raw instanceof Number n ? inRange(n.doubleValue()) : null;
		}
	}
}
