/*
 * Checks, on a game loaded as a dedicated server, that the mod fills each registry with the
 * expected number of entries, that its creative tab lists the items in a fixed order, that its
 * living entity types carry attributes, that an old dragon id is remapped to the fire dragon in
 * entity types alone, and that an edited common config is reread on load with an out-of-range
 * value falling back.
 */
package com.welvano.witheredragon;

import static org.junit.jupiter.api.Assertions.*;

import com.welvano.witheredragon.config.WitheredDragonConfig;
import com.welvano.witheredragon.entity.ModEntities;
import com.welvano.witheredragon.item.ModCreativeTabs;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.MissingMappingsEvent;
import org.junit.jupiter.api.Test;
import standin.Loader;

class LoadTest extends ModTestBase {

	/**
	 * Counts keys in the witheredragon namespace only, so entries from the game and other mods
	 * don't change the totals.
	 */
	private static long modIds(IForgeRegistry<?> registry) {
		return registry.getKeys().stream().filter(id -> id.m_135827_().equals("witheredragon")).count();
	}

	@Test
	void everyRegistryIsFilledAndTheTabListsItsItemsInOrder() {
		// Loading must record no problems before the counts below mean anything.
		assertEquals(List.of(), game.problems);
		// Expected counts follow the order of the list: 4 sounds, 1 mob effect, 4 blocks (those of
		// ModBlocks), 20 items, 7 entity types, then one each for block entity, menu, recipe type,
		// recipe serializer, particle and creative tab.
		assertEquals(List.of(4L, 1L, 4L, 20L, 7L, 1L, 1L, 1L, 1L, 1L, 1L), List.of(
				modIds(ForgeRegistries.SOUND_EVENTS), modIds(ForgeRegistries.MOB_EFFECTS), modIds(ForgeRegistries.BLOCKS),
				modIds(ForgeRegistries.ITEMS), modIds(ForgeRegistries.ENTITY_TYPES), modIds(ForgeRegistries.BLOCK_ENTITY_TYPES),
				modIds(ForgeRegistries.MENU_TYPES), modIds(ForgeRegistries.RECIPE_TYPES), modIds(ForgeRegistries.RECIPE_SERIALIZERS),
				modIds(ForgeRegistries.PARTICLE_TYPES), modIds(ForgeRegistries.CREATIVE_MODE_TABS)));
		// Each displayed stack is mapped to its item's path so the tab's order, not only its
		// contents, is compared; the 20 names match the 20 registered items.
		List<String> tab = ModCreativeTabs.WITHERED_DRAGON_TAB.get().displayItems().stream()
				.map(stack -> ForgeRegistries.ITEMS.getKey(stack.m_41720_()).m_135815_()).toList();
		assertEquals(List.of("wither_skin_charm", "infused_cockatrice_eye", "empty_phylactery", "soulbound_phylactery",
				"dragonsteel_withered_ingot", "dragonsteel_withered_sword", "dragonsteel_withered_pickaxe",
				"dragonsteel_withered_axe", "dragonsteel_withered_shovel", "dragonsteel_withered_hoe", "withered_bone_block",
				"dragonforge_withered_brick", "dragonforge_withered_input", "dragonsteel_withered_helmet",
				"dragonsteel_withered_chestplate", "dragonsteel_withered_leggings", "dragonsteel_withered_boots",
				"withered_fire_dragon_skull", "withered_ice_dragon_skull", "withered_lightning_dragon_skull"), tab);
	}

	@Test
	void everyLivingTypeGetsItsAttributes() {
		// The skull type is in this list too, so its created entity must cast to LivingEntity and
		// have the attribute and a positive result like the dragons and skeletons.
		for (EntityType<?> type : List.of(ModEntities.WITHERED_FIRE_DRAGON.get(), ModEntities.WITHERED_ICE_DRAGON.get(),
				ModEntities.WITHERED_LIGHTNING_DRAGON.get(), ModEntities.SUMMONED_SKELETON.get(),
				ModEntities.SUMMONED_WITHER_SKELETON.get(), ModEntities.WITHERED_DRAGON_SKULL.get())) {
			LivingEntity entity = (LivingEntity) type.m_20615_(level);
			assertNotNull(entity.m_21051_(Attributes.f_22276_), type.toString());
			assertTrue(entity.m_21233_() > 0);
		}
		LivingEntity dragon = ModEntities.WITHERED_ICE_DRAGON.get().m_20615_(level);
		// This second attribute is checked on the ice dragon only.
		assertNotNull(dragon.m_21051_(Attributes.f_22284_));
	}

	@Test
	void oldDragonIdIsRemappedOnlyInTheEntityTypeRegistry() {
		ResourceLocation old = new ResourceLocation("witheredragon", "withered_dragon");
		// The old id, unknown to the registry, must resolve to the fire dragon's type.
		Map<ResourceLocation, ?> remapped = ((ForgeRegistry<?>) ForgeRegistries.ENTITY_TYPES).remapMissing(List.of(old));
		assertSame(ModEntities.WITHERED_FIRE_DRAGON.get(), remapped.get(old));

		// Posted as a missing item instead, the same id keeps the DEFAULT action, showing the
		// remap does not reach other registries.
		MissingMappingsEvent.Mapping<ItemStack> item = new MissingMappingsEvent.Mapping<>(null, old);
		MinecraftForge.EVENT_BUS.post(new MissingMappingsEvent(Registries.ITEM, null, List.of(item)));
		assertEquals(MissingMappingsEvent.Action.DEFAULT, item.getAction());
	}

	@Test
	void editedConfigIsReadOnTheNextLoadAndOutOfRangeFallsBack() throws Exception {
		Path file = gameDir.resolve("config/witheredragon-common.toml");
		String toml = Files.readString(file);
		// 7 is accepted as written, while 0 for the ability interval lies outside its allowed
		// range, so after reloading it reads back 40.
		Files.writeString(file, toml.replace("skeletonsPerWave = 5", "skeletonsPerWave = 7")
				.replace("abilityIntervalTicks = 40", "abilityIntervalTicks = 0"));
		Loader.load(dist(), gameDir);
		assertEquals(7, WitheredDragonConfig.SKELETONS_PER_WAVE.get());
		assertEquals(40, WitheredDragonConfig.ABILITY_INTERVAL_TICKS.get());
	}
}
