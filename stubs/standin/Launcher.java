// Stand-in for the game's launcher (host): loads the mod as a dedicated server in the working directory and prints what loaded.
package standin;

import java.nio.file.Path;
import java.util.List;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

public final class Launcher {
	private Launcher() {
	}

	public static void main(String[] args) {
		Path gameDir = Path.of(args.length > 0 ? args[0] : "").toAbsolutePath();
		Loader.Game game = Loader.load(Dist.DEDICATED_SERVER, gameDir);
		String modId = game.modId;
		System.out.println("Loaded mods " + game.mods.keySet() + " on " + game.dist + " in " + gameDir);

		for (ForgeRegistry<?> registry : ForgeRegistries.inRegistrationOrder()) {
			List<ResourceLocation> ids = registry.getKeys().stream()
					.filter(id -> id.m_135827_().equals(modId)).toList();
			System.out.println(registry.getRegistryName() + ": " + ids.size() + " " + modId + " ids");
			for (ResourceLocation id : ids) {
				System.out.println("  " + id);
			}
		}

		for (ResourceLocation id : ForgeRegistries.CREATIVE_MODE_TABS.getKeys()) {
			if (!id.m_135827_().equals(modId)) {
				continue;
			}
			CreativeModeTab tab = ForgeRegistries.CREATIVE_MODE_TABS.getValue(id);
			List<ItemStack> items = tab.displayItems();
			System.out.println("Creative tab " + id + " (" + items.size() + " items, in order):");
			for (ItemStack stack : items) {
				System.out.println("  " + ForgeRegistries.ITEMS.getKey(stack.m_41720_()) + " x" + stack.m_41613_());
			}
		}

		for (ModConfig config : game.configs) {
			System.out.println("Config " + config.getModId() + " " + config.getType() + ": " + game.configFile(config));
			for (ForgeConfigSpec.ConfigValue<?> value : config.getSpec().values()) {
				System.out.println("  " + String.join(".", value.getPath()) + " = " + value.get());
			}
		}

		List<ResourceLocation> recipes = game.server.m_129894_().m_44051_().stream()
				.map(r -> r.m_6423_()).filter(id -> id.m_135827_().equals(modId)).sorted().toList();
		System.out.println("Recipes: " + recipes.size() + " " + modId + " " + recipes);
		List<ResourceLocation> advancements = game.server.m_129889_().m_136028_().stream()
				.map(a -> a.m_138327_()).filter(id -> id.m_135827_().equals(modId)).sorted().toList();
		System.out.println("Advancements: " + advancements.size() + " " + modId + " " + advancements);
		System.out.println("Server level open: " + game.level + " (" + game.server.levels().size() + " level)");

		if (!game.problems.isEmpty()) {
			System.out.println(game.problems.size() + " load problems (see stderr)");
		}
	}
}
