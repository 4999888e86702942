// Stand-in for Minecraft's MinecraftServer (host): recipes, advancements and the scoreboard its levels share.
package net.minecraft.server;

import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.scores.Scoreboard;

public class MinecraftServer {
	private final RecipeManager recipeManager = new RecipeManager();
	private final ServerAdvancementManager advancements = new ServerAdvancementManager();
	private final Scoreboard scoreboard = new Scoreboard();

	public RecipeManager m_129894_() { return recipeManager; }

	public ServerAdvancementManager m_129889_() { return advancements; }

	public Scoreboard m_129896_() { return scoreboard; }
}
