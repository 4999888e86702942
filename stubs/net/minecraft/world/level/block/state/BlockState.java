// Stand-in for Minecraft's BlockState (host): one block with one set of property values; setValue returns the sibling state.
package net.minecraft.world.level.block.state;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

public class BlockState {
	private final Block owner;
	private final Map<Property<?>, Comparable<?>> values;

	public BlockState(Block owner, Map<Property<?>, Comparable<?>> values) { this.owner = owner; this.values = values; }

	public Block m_60734_() { return owner; }

	public boolean m_60713_(Block block) { return owner == block; }

	public boolean m_204336_(TagKey<Block> tag) { return tag.contains(owner); }

	public boolean m_60795_() { return owner.properties().isAir; }

	public boolean hasCollision() { return owner.properties().hasCollision && !m_60795_(); }

	public boolean m_61138_(Property<?> property) { return values.containsKey(property); }

	@SuppressWarnings("unchecked")
	public <T extends Comparable<T>> T m_61143_(Property<T> property) { return (T) values.get(property); }

	/**
	 * A property the state lacks gives null here, where the game throws IllegalArgumentException.
	 */
	public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> property, V value) {
		Map<Property<?>, Comparable<?>> next = new LinkedHashMap<>(values);
		next.put(property, value);
		return owner.m_49965_().withValues(next);
	}
}
