// Stand-in for Minecraft's Component (host): chat text, literal or translatable, resolved through Language.
package net.minecraft.network.chat;

public interface Component {
	static MutableComponent m_237113_(String text) { return new MutableComponent(text, null); }

	static MutableComponent m_237115_(String key) { return new MutableComponent(null, key); }

	String getString();
}
