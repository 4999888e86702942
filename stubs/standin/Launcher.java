// Stand-in for the game's launcher (host): loads the mod as a dedicated server in the working directory and prints what loaded.
package standin;

import java.nio.file.Path;
import java.util.List;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

/**
 * Takes the game directory from the first argument, else the current one; output lists only ids in
 * the last constructed mod's namespace, creative tab items with counts, and config values with
 * their file paths.
 */
public final class Launcher {
	public static void main(String[] args) {
		Path gameDir = Path.of(args.length > 0 ? args[0] : "").toAbsolutePath();
		Loader.Game game = Loader.load(Dist.DEDICATED_SERVER, gameDir);
		String modId = game.modId;
		System.out.println("Loaded mods " + game.mods.keySet() + " on DEDICATED_SERVER in " + gameDir);
		for (ForgeRegistry<?> registry : ForgeRegistries.ALL) {
			List<ResourceLocation> ids = registry.getKeys().stream().filter(id -> id.m_135827_().equals(modId)).toList();
			System.out.println(registry.getRegistryKey().m_135782_() + ": " + ids.size() + " " + modId + " ids");
			ids.forEach(id -> System.out.println("  " + id));
		}
		ForgeRegistries.CREATIVE_MODE_TABS.getKeys().stream().filter(id -> id.m_135827_().equals(modId)).forEach(id -> {
			List<ItemStack> items = ForgeRegistries.CREATIVE_MODE_TABS.getValue(id).displayItems();
			System.out.println("Creative tab " + id + " (" + items.size() + " items, in order):");
			items.forEach(stack -> System.out.println("  " + ForgeRegistries.ITEMS.getKey(stack.m_41720_()) + " x" + stack.m_41613_()));
		});
		for (ModConfig config : ModLoadingContext.get().configs) {
			System.out.println("Config " + config.modId() + " " + config.type() + ": " + gameDir.resolve("config").resolve(config.fileName()));
			for (ForgeConfigSpec.ConfigValue<?> value : config.spec().values) {
				System.out.println("  " + String.join(".", value.getPath()) + " = " + value.get());
			}
		}
	}
}
