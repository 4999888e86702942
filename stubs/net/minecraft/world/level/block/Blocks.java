// Stand-in for Minecraft's Blocks (host): the vanilla blocks the mod and tests use, and their tag membership.
package net.minecraft.world.level.block;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;

public class Blocks {
	private static final Map<String, Block> ALL = new LinkedHashMap<>();
	public static final Block f_50016_ = register("air", Properties.m_284310_().m_60910_().air()),
			STONE = register("stone", Properties.m_284310_().m_60978_(1.5f)),
			GRASS_BLOCK = register("grass_block", Properties.m_284310_().m_60978_(0.6f)),
			DIRT = register("dirt", Properties.m_284310_().m_60978_(0.5f)),
			f_50546_ = register("coarse_dirt", Properties.m_284310_().m_60978_(0.5f)),
			f_152481_ = register("dirt_path", Properties.m_284310_().m_60978_(0.65f)),
			f_49992_ = register("sand", Properties.m_284310_().m_60978_(0.5f)),
			f_49993_ = register("red_sand", Properties.m_284310_().m_60978_(0.5f)),
			f_50135_ = register("soul_sand", Properties.m_284310_().m_60978_(0.5f)),
			f_50034_ = register("grass", Properties.m_284310_().m_60910_()),
			f_50035_ = register("fern", Properties.m_284310_().m_60910_()),
			f_50359_ = register("tall_grass", Properties.m_284310_().m_60910_()),
			f_50360_ = register("large_fern", Properties.m_284310_().m_60910_()),
			DANDELION = register("dandelion", Properties.m_284310_().m_60910_()),
			POPPY = register("poppy", Properties.m_284310_().m_60910_()),
			f_50070_ = register("wither_rose", Properties.m_284310_().m_60910_()),
			ROSE_BUSH = register("rose_bush", Properties.m_284310_().m_60910_());

	static {
		// Each tag gets only the members listed here, far fewer than the game's own tag contents.
		BlockTags.f_13037_.add(DANDELION);
		BlockTags.f_13037_.add(POPPY);
		BlockTags.f_13037_.add(f_50070_);
		BlockTags.f_13040_.add(ROSE_BUSH);
		BlockTags.f_144274_.add(DIRT);
		BlockTags.f_144274_.add(GRASS_BLOCK);
		BlockTags.f_144274_.add(f_50546_);
	}

	/**
	 * Blocks are only kept in this map, not entered in any registry.
	 */
	private static Block register(String name, Properties properties) {
		Block block = new Block(properties);
		ALL.put(name, block);
		return block;
	}

	// Vanilla blocks by path under "minecraft", in registration order.
	public static Map<String, Block> all() { return ALL; }
}
