// Stand-in for Minecraft's Blocks (host): the vanilla blocks the mod and tests use, and their tag membership.
package net.minecraft.world.level.block;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;

public class Blocks {
	private static final Map<String, Block> ALL = new LinkedHashMap<>();

	public static final Block f_50016_ = register("air", new Block(Properties.m_284310_().m_60910_().air()));
	public static final Block STONE = register("stone", new Block(Properties.m_284310_().m_60913_(1.5f, 6.0f).m_60999_()));
	public static final Block GRASS_BLOCK = register("grass_block", new Block(Properties.m_284310_().m_60978_(0.6f)));
	public static final Block DIRT = register("dirt", new Block(Properties.m_284310_().m_60978_(0.5f)));
	public static final Block f_50546_ = register("coarse_dirt", new Block(Properties.m_284310_().m_60978_(0.5f)));
	public static final Block f_152481_ = register("dirt_path", new Block(Properties.m_284310_().m_60978_(0.65f)));
	public static final Block f_49992_ = register("sand", new Block(Properties.m_284310_().m_60978_(0.5f)));
	public static final Block f_49993_ = register("red_sand", new Block(Properties.m_284310_().m_60978_(0.5f)));
	public static final Block f_50135_ = register("soul_sand", new Block(Properties.m_284310_().m_60978_(0.5f)));
	public static final Block f_50034_ = register("grass", new Block(Properties.m_284310_().m_60910_().m_60966_()));
	public static final Block f_50035_ = register("fern", new Block(Properties.m_284310_().m_60910_().m_60966_()));
	public static final Block f_50359_ = register("tall_grass", new Block(Properties.m_284310_().m_60910_().m_60966_()));
	public static final Block f_50360_ = register("large_fern", new Block(Properties.m_284310_().m_60910_().m_60966_()));
	public static final Block DANDELION = register("dandelion", new Block(Properties.m_284310_().m_60910_().m_60966_()));
	public static final Block POPPY = register("poppy", new Block(Properties.m_284310_().m_60910_().m_60966_()));
	public static final Block f_50070_ = register("wither_rose", new Block(Properties.m_284310_().m_60910_().m_60966_()));
	public static final Block ROSE_BUSH = register("rose_bush", new Block(Properties.m_284310_().m_60910_().m_60966_()));

	static {
		BlockTags.f_13037_.add(DANDELION);
		BlockTags.f_13037_.add(POPPY);
		BlockTags.f_13037_.add(f_50070_);
		BlockTags.f_13040_.add(ROSE_BUSH);
		BlockTags.f_144274_.add(DIRT);
		BlockTags.f_144274_.add(GRASS_BLOCK);
		BlockTags.f_144274_.add(f_50546_);
	}

	private static Block register(String name, Block block) {
		block.name = name;
		ALL.put(name, block);
		return block;
	}

	/** Vanilla blocks by path under "minecraft", in registration order. */
	public static Map<String, Block> all() {
		return Collections.unmodifiableMap(ALL);
	}
}
