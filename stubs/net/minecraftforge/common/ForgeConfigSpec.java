// Stand-in for Forge's ForgeConfigSpec (host): typed values with defaults/ranges, read from a TOML file via tomlj, written back as commented TOML.
package net.minecraftforge.common;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import org.tomlj.Toml;
import org.tomlj.TomlParseResult;

public class ForgeConfigSpec {
	public final List<ConfigValue<?>> values;

	private ForgeConfigSpec(List<ConfigValue<?>> values) { this.values = values; }

	// Reads the file (written with defaults when missing); invalid or out-of-range entries fall back to
	// their default and the file is rewritten corrected. Returns what was corrected.
	public List<String> load(Path file) throws IOException {
		List<String> corrected = new ArrayList<>();
		TomlParseResult toml = Files.exists(file) ? Toml.parse(file) : null;
		if (toml != null && toml.hasErrors()) {
			corrected.add(toml.errors().get(0).toString());
			toml = null;
		}
		for (ConfigValue<?> v : values) {
			Object raw = toml == null ? null : toml.get(v.path);
			if (!v.accept(raw) && toml != null) corrected.add(String.join(".", v.path) + (raw == null ? " missing" : " = " + raw + " invalid"));
		}
		if (toml == null || !corrected.isEmpty()) {
			Files.createDirectories(file.toAbsolutePath().getParent());
			Files.writeString(file, toToml());
		}
		return corrected;
	}

	private String toToml() {
		StringBuilder sb = new StringBuilder();
		List<String> section = List.of();
		for (ConfigValue<?> v : values.stream().sorted(Comparator.comparing(v -> v.path.size() > 1)).toList()) {
			List<String> sec = v.path.subList(0, v.path.size() - 1);
			if (!sec.equals(section)) {
				section = sec;
				sb.append("\t".repeat(sec.size() - 1)).append('[').append(String.join(".", sec)).append("]\n");
			}
			String indent = "\t".repeat(sec.size());
			for (String c : v.comment) sb.append(indent).append('#').append(c).append('\n');
			if (v.min != null) sb.append(indent).append("#Range: ").append(v.min).append(" ~ ").append(v.max).append('\n');
			sb.append(indent).append(v.path.get(sec.size())).append(" = ").append(v.get()).append("\n\n");
		}
		return sb.toString().strip() + "\n";
	}

	public static class Builder {
		private final List<String> currentPath = new ArrayList<>();
		private final List<ConfigValue<?>> values = new ArrayList<>();
		private String[] comment = {};

		public Builder comment(String... comment) {
			this.comment = comment;
			return this;
		}

		public Builder push(String path) {
			currentPath.addAll(List.of(path.split("\\.")));
			return this;
		}

		public Builder pop() {
			currentPath.remove(currentPath.size() - 1);
			return this;
		}

		private <V extends ConfigValue<?>> V add(String name, V v) {
			List<String> path = new ArrayList<>(currentPath);
			path.addAll(List.of(name.split("\\.")));
			v.path = path;
			v.comment = comment;
			comment = new String[0];
			values.add(v);
			return v;
		}

		public BooleanValue define(String path, boolean defaultValue) { return add(path, new BooleanValue(defaultValue)); }
		public IntValue defineInRange(String path, int defaultValue, int min, int max) { return add(path, new IntValue(defaultValue, min, max)); }
		public DoubleValue defineInRange(String path, double defaultValue, double min, double max) { return add(path, new DoubleValue(defaultValue, min, max)); }
		public ForgeConfigSpec build() { return new ForgeConfigSpec(List.copyOf(values)); }
	}

	public static class ConfigValue<T> {
		final T defaultValue;
		final Comparable<?> min, max;
		List<String> path;
		String[] comment;
		T value;

		ConfigValue(T defaultValue, Comparable<?> min, Comparable<?> max) {
			this.defaultValue = defaultValue;
			this.min = min;
			this.max = max;
		}

		public List<String> getPath() { return path; }
		/**
		 * Before any load this falls back to the default, where Forge throws IllegalStateException
		 * for a config not yet loaded.
		 */
		public T get() { return value != null ? value : defaultValue; }
		public void set(T newValue) { value = newValue; }

		// Takes a raw TOML value (tomlj reads integers as Long) when it has this value's type and lies in range.
		@SuppressWarnings({"unchecked", "rawtypes"})
		boolean accept(Object raw) {
			Object v = defaultValue instanceof Boolean ? (raw instanceof Boolean ? raw : null)
					: defaultValue instanceof Integer ? (raw instanceof Long l && l == l.intValue() ? (Object) l.intValue() : null)
					: raw instanceof Number n ? (Object) n.doubleValue() : null;
			if (v != null && min != null && (((Comparable) v).compareTo(min) < 0 || ((Comparable) v).compareTo(max) > 0)) v = null;
			value = (T) v;
			return v != null;
		}
	}

	public static class BooleanValue extends ConfigValue<Boolean> {
		BooleanValue(boolean defaultValue) { super(defaultValue, null, null); }
	}

	public static class IntValue extends ConfigValue<Integer> {
		IntValue(int defaultValue, int min, int max) { super(defaultValue, min, max); }
	}

	public static class DoubleValue extends ConfigValue<Double> {
		DoubleValue(double defaultValue, double min, double max) { super(defaultValue, min, max); }
	}
}
