// Stand-in for Minecraft's MutableComponent (host): literal or translatable text with siblings and formatting.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
	private static final Pattern ARG = Pattern.compile("%(?:(\\d+)\\$)?([sd%])");

	private final String literal;
	private final String key;
	private final Object[] args;
	private final List<Component> siblings = new ArrayList<>();
	private final Set<ChatFormatting> formatting = EnumSet.noneOf(ChatFormatting.class);

	MutableComponent(String literal, String key, Object[] args) {
		this.literal = literal;
		this.key = key;
		this.args = args;
	}

	public String key() {
		return key;
	}

	public Object[] args() {
		return args.clone();
	}

	public Set<ChatFormatting> formatting() {
		return Collections.unmodifiableSet(formatting);
	}

	public MutableComponent m_130940_(ChatFormatting format) {
		formatting.add(format);
		return this;
	}

	public MutableComponent m_130944_(ChatFormatting... formats) {
		formatting.addAll(Arrays.asList(formats));
		return this;
	}

	public MutableComponent m_7220_(Component sibling) {
		siblings.add(sibling);
		return this;
	}

	public MutableComponent m_130946_(String text) {
		return m_7220_(Component.m_237113_(text));
	}

	private String ownText() {
		if (literal != null) return literal;
		String pattern = Language.m_128107_().m_6834_(key);
		Matcher m = ARG.matcher(pattern);
		StringBuilder sb = new StringBuilder();
		int next = 0;
		while (m.find()) {
			String replacement;
			if ("%".equals(m.group(2))) {
				replacement = "%";
			} else {
				int index = m.group(1) != null ? Integer.parseInt(m.group(1)) - 1 : next++;
				Object arg = index >= 0 && index < args.length ? args[index] : "";
				replacement = arg instanceof Component c ? c.getString() : String.valueOf(arg);
			}
			m.appendReplacement(sb, Matcher.quoteReplacement(replacement));
		}
		m.appendTail(sb);
		return sb.toString();
	}

	@Override
	public String getString() {
		StringBuilder sb = new StringBuilder(ownText());
		for (Component c : siblings) sb.append(c.getString());
		return sb.toString();
	}

	@Override
	public List<Component> m_7360_() {
		return Collections.unmodifiableList(siblings);
	}

	@Override
	public MutableComponent m_6881_() {
		MutableComponent copy = new MutableComponent(literal, key, args);
		copy.siblings.addAll(siblings);
		copy.formatting.addAll(formatting);
		return copy;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof MutableComponent c && java.util.Objects.equals(c.literal, literal)
				&& java.util.Objects.equals(c.key, key) && Arrays.equals(c.args, args)
				&& c.siblings.equals(siblings) && c.formatting.equals(formatting);
	}

	@Override
	public int hashCode() {
		return java.util.Objects.hash(literal, key, siblings, formatting);
	}

	@Override
	public String toString() {
		return literal != null ? "literal{" + literal + "}" : "translation{key='" + key + "', args=" + Arrays.toString(args) + "}";
	}
}
