// Stand-in for Minecraft's MutableComponent (host): literal or translatable text with formatting.
package net.minecraft.network.chat;

import java.util.EnumSet;
import java.util.Objects;
import java.util.Set;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
	private final String literal, key;
	private final Set<ChatFormatting> formatting = EnumSet.noneOf(ChatFormatting.class);

	MutableComponent(String literal, String key) { this.literal = literal; this.key = key; }

	public String key() { return key; }

	public Set<ChatFormatting> formatting() { return formatting; }

	/**
	 * Formats only gather in a set, so a second colour sits beside the first, whereas Minecraft's
	 * style keeps just the latest colour.
	 */
	public MutableComponent m_130940_(ChatFormatting format) {
		formatting.add(format);
		return this;
	}

	@Override
	public String getString() { return literal != null ? literal : Language.m_128107_().m_6834_(key); }

	@Override
	public boolean equals(Object o) {
		return o instanceof MutableComponent c && Objects.equals(c.literal, literal) && Objects.equals(c.key, key) && c.formatting.equals(formatting);
	}

	@Override
	public int hashCode() { return Objects.hash(literal, key, formatting); }

	@Override
	public String toString() { return literal != null ? "literal{" + literal + "}" : "translation{" + key + "}"; }
}
