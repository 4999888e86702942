/*
 * Tests the withered dragonforge. The public forge(Level) builder lays the structure below P and
 * places the input block, whose block entity holds the ingredient in slot 0 and the output in slot
 * 1. The tests read its data access through data(be, i): index 0 as pressure progress, 2 as
 * processing progress and 3 as processing length. After ticking the level they check the ASSEMBLED
 * state, data values, slots, recorded sounds and particles, the opened menu, the recipe manager
 * and saved tags. ForgeScreenTest reuses forge and P.
 */
package com.welvano.witheredragon.forge;

import static com.welvano.witheredragon.config.WitheredDragonConfig.*;
import static org.junit.jupiter.api.Assertions.*;

import com.github.alexthe666.iceandfire.item.IafItemRegistry;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welvano.witheredragon.ModTestBase;
import com.welvano.witheredragon.block.DragonforgeWitheredInputBlock;
import com.welvano.witheredragon.block.ModBlocks;
import com.welvano.witheredragon.block.entity.DragonforgeInputBlockEntity;
import com.welvano.witheredragon.item.ModItems;
import com.welvano.witheredragon.menu.DragonforgeMenu;
import com.welvano.witheredragon.recipe.*;
import com.welvano.witheredragon.sound.ModSounds;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;
import standin.Loader;

public class ForgeTest extends ModTestBase {
	public static final BlockPos P = new BlockPos(0, 64, 0);

	/** Builds the five README layers below P and places the input at P. */
	public static DragonforgeInputBlockEntity forge(Level l) {
		// Layer y lies at P.y - y, so y = 0 is P's own layer. From top to bottom the 3 by 3 core
		// is brick, f_50016_, WITHER_FIRE, f_50135_ and brick. The ring around it is brick on
		// layers 1 to 3 except at the four corners, and f_50016_ on the top and bottom layers; for
		// example (2, -2, 0) is brick and (2, -2, 2) is a corner.
		for (int y = 0; y <= 4; y++) for (int dx = -2; dx <= 2; dx++) for (int dz = -2; dz <= 2; dz++) {
			boolean core = Math.abs(dx) <= 1 && Math.abs(dz) <= 1, corner = Math.abs(dx) == 2 && Math.abs(dz) == 2;
			Block b = core ? (y == 0 || y == 4 ? ModBlocks.DRAGONFORGE_WITHERED_BRICK.get() : y == 1 ? Blocks.f_50016_
					: y == 2 ? ModBlocks.WITHER_FIRE.get() : Blocks.f_50135_)
					: y == 0 || y == 4 || corner ? Blocks.f_50016_ : ModBlocks.DRAGONFORGE_WITHERED_BRICK.get();
			l.m_46597_(P.m_7918_(dx, -y, dz), b.m_49966_());
		}
		// The input overwrites the top centre of the core, which the loop had set to brick.
		l.m_46597_(P, ModBlocks.DRAGONFORGE_WITHERED_INPUT.get().m_49966_());
		return (DragonforgeInputBlockEntity) l.m_7702_(P);
	}

	static int data(DragonforgeInputBlockEntity be, int i) {
		return be.getDataAccess().m_6413_(i);
	}

	boolean assembled(BlockPos p) {
		return level.m_8055_(p).m_61143_(DragonforgeWitheredInputBlock.ASSEMBLED);
	}

	static ItemStack stack(RegistryObject<Item> item, int n) {
		return new ItemStack(item.get(), n);
	}

	@Test
	void structureAssemblesOnFirstTickAndBreaksAtNextCheck() {
		DragonforgeInputBlockEntity be = forge(level);
		// A lone input far from any structure checks that it never assembles on its own.
		BlockPos alone = new BlockPos(20, 64, 0);
		level.m_46597_(alone, ModBlocks.DRAGONFORGE_WITHERED_INPUT.get().m_49966_());
		assertFalse(assembled(P));
		tick(1);
		assertTrue(assembled(P));
		// Assembly on the first tick records the activation sound and particle first, at index 0.
		assertEquals(ModSounds.DRAGONFORGE_ACTIVATE.get(), level.sounds.get(0).sound());
		assertEquals(ParticleTypes.f_123745_, level.particles.get(0).type());
		level.m_46597_(P.m_6625_(2), Blocks.f_50016_.m_49966_());
		// The removal is noticed only on the 22nd tick. For 20 more ticks the forge stays
		// assembled and pressure reaches 21, and then it falls apart and pressure resets to 0.
		tick(20);
		assertEquals(21, data(be, 0));
		tick(1);
		assertFalse(assembled(P));
		assertEquals(0, data(be, 0));
		assertFalse(assembled(alone));
		assertEquals(0, data((DragonforgeInputBlockEntity) level.m_7702_(alone), 0));
	}

	@Test
	void everyRequiredLayerIsChecked() {
		forge(level);
		assertTrue(DragonforgeInputBlockEntity.findStructureIssue(level, P).isEmpty());
		// One position in each layer and part: the top core, the core on the three inner layers,
		// two wall blocks and the bottom core.
		for (BlockPos p : List.of(P.m_7918_(1, 0, 1), P.m_6625_(1), P.m_7918_(-1, -2, 0), P.m_7918_(0, -3, 1),
				P.m_7918_(-2, -2, 0), P.m_7918_(0, -1, 2), P.m_7918_(1, -4, -1))) {
			BlockState old = level.m_8055_(p);
			// Swaps in the wrong kind of block, brick where m_60795_ is true and f_50016_
			// otherwise. It checks that the reported position is exactly p, then restores the
			// block so the next case starts intact.
			level.m_46597_(p, (old.m_60795_() ? ModBlocks.DRAGONFORGE_WITHERED_BRICK.get() : Blocks.f_50016_).m_49966_());
			assertEquals(p, DragonforgeInputBlockEntity.findStructureIssue(level, P).orElseThrow().pos());
			level.m_46597_(p, old);
		}
	}

	@Test
	void pressureRisesToTheConfiguredTime() {
		DragonforgeInputBlockEntity be = forge(level);
		ServerPlayer player = player("a");
		player.useItemOn(P, Direction.UP, InteractionHand.MAIN_HAND);
		DragonforgeMenu menu = (DragonforgeMenu) player.f_36096_;
		assertEquals(6000, menu.getMaxPressure());
		// Set after the menu opened, yet the menu reports 40 at once, so max pressure is read from
		// the config live: 2 seconds times 20 ticks.
		PRESSURE_TIME_SECONDS.set(2);
		assertEquals(40, menu.getMaxPressure());
		// 39 of 40 ticks are not enough. The 40th tick sets pressurized, plays the sound after the
		// activation one and sends 30 particles, and later ticks keep progress capped at 40.
		tick(39);
		assertEquals(39, menu.getPressureProgress());
		assertFalse(be.isPressurized());
		tick(1);
		assertTrue(be.isPressurized());
		assertEquals(SoundEvents.f_11736_, level.sounds.get(1).sound());
		assertEquals(30, level.particles.get(1).count());
		tick(5);
		assertEquals(40, menu.getPressureProgress());
	}

	@Test
	void processingForgesStacksAndStops() {
		PRESSURE_TIME_SECONDS.set(1);
		PROCESSING_TIME_SECONDS.set(2);
		DragonforgeInputBlockEntity be = forge(level);
		// 20 ticks pressurize the forge at one second. Processing then needs 2 seconds, which is
		// 40 ticks per ingot.
		tick(20);
		be.m_6836_(0, stack(IafItemRegistry.DRAGONSTEEL_FIRE_INGOT, 3));
		tick(39);
		assertEquals(List.of(39, 40), List.of(data(be, 2), data(be, 3)));
		assertTrue(be.m_8020_(1).m_41619_());
		tick(1);
		// The 40th tick forges one ingot: input goes from 3 to 2, output to 1, and progress back
		// to 0.
		assertEquals(List.of(2, 1, 0), List.of(be.m_8020_(0).m_41613_(), be.m_8020_(1).m_41613_(), data(be, 2)));
		assertSame(ModItems.DRAGONSTEEL_WITHERED_INGOT.get(), be.m_8020_(1).m_41720_());
		int max = be.m_8020_(1).m_41741_();
		// With the output one short of its max, one more ingot fits. After that the full output
		// stops processing, so progress stays 0 and the last input ingot is kept.
		be.m_8020_(1).m_41764_(max - 1);
		tick(40);
		assertEquals(List.of(1, max), List.of(be.m_8020_(0).m_41613_(), be.m_8020_(1).m_41613_()));
		tick(5);
		assertEquals(List.of(1, 0), List.of(be.m_8020_(0).m_41613_(), data(be, 2)));
		be.m_6836_(1, ItemStack.f_41583_);
		// The output ingot itself is no recipe input, so processing does not start.
		be.m_6836_(0, stack(ModItems.DRAGONSTEEL_WITHERED_INGOT, 1));
		tick(5);
		assertEquals(0, data(be, 2));
	}

	@Test
	void recipesLoadRoundTripAndRefuseAMissingIngredient() {
		var id = new ResourceLocation("witheredragon:dragonsteel_withered_ingot");
		var shipped = (DragonforgingRecipe) game.server.m_129894_().m_44043_(id).orElseThrow();
		assertSame(ModRecipes.DRAGONFORGING_TYPE.get(), shipped.m_6671_());
		assertTrue(shipped.getInput().test(stack(IafItemRegistry.DRAGONSTEEL_FIRE_INGOT, 1)));
		assertEquals(List.of(1, 1200), List.of(shipped.m_8043_(null).m_41613_(), shipped.getProcessingTime()));
		// A recipe with count 3 and processing_time 77 is parsed, written to a buffer and read
		// back, and the input, count and time must all survive.
		JsonObject json = JsonParser.parseString("{type:'witheredragon:dragonforging',ingredient:{item:'iceandfire:dragonsteel_fire_ingot'},"
				+ "result:{item:'witheredragon:dragonsteel_withered_ingot',count:3},processing_time:77}").getAsJsonObject();
		var serializer = ModRecipes.DRAGONFORGING_SERIALIZER.get();
		DragonforgingRecipe recipe = serializer.m_6729_(id, json);
		FriendlyByteBuf buf = new FriendlyByteBuf();
		serializer.m_6178_(buf, recipe);
		DragonforgingRecipe back = serializer.m_8005_(id, buf);
		assertEquals(recipe.getInput(), back.getInput());
		assertTrue(ItemStack.m_150942_(recipe.m_8043_(null), back.m_8043_(null)));
		assertEquals(List.of(3, 77), List.of(back.m_8043_(null).m_41613_(), back.getProcessingTime()));
		// Without its ingredient, the recipe is reported as one problem and never registered.
		json.remove("ingredient");
		List<String> problems = new ArrayList<>();
		var broken = new ResourceLocation("witheredragon:broken");
		Loader.addRecipe(game.server, broken, json, problems);
		assertEquals(1, problems.size());
		assertTrue(game.server.m_129894_().m_44043_(broken).isEmpty());
	}

	@Test
	void rightClickOpensTheMenuWhichMovesStacks() {
		DragonforgeInputBlockEntity be = forge(level);
		ServerPlayer player = player("a");
		// From the block centre (0.5, 64.5, 0.5), z 8.4 is about 7.92 blocks away and z 8.6 about
		// 8.12, so the menu's reach limit lies between them.
		player.m_6034_(0.5, 65, 8.4);
		assertEquals(InteractionResult.CONSUME, player.useItemOn(P, Direction.UP, InteractionHand.MAIN_HAND));
		DragonforgeMenu menu = (DragonforgeMenu) player.f_36096_;
		assertEquals(P, NetworkHooks.opened().get(0).extraData().m_130135_());
		assertTrue(menu.m_6875_(player));
		player.m_6034_(0.5, 65, 8.6);
		assertFalse(menu.m_6875_(player));
		player.m_150109_().m_36054_(stack(IafItemRegistry.DRAGONSTEEL_FIRE_INGOT, 5));
		// Slot 29 holds the five ingots in the player part of the menu. Quick-moving it fills
		// forge slot 0, and quick-moving forge slot 1 sends the output into the player's
		// inventory.
		menu.m_7648_(player, 29);
		assertEquals(5, be.m_8020_(0).m_41613_());
		be.m_6836_(1, stack(ModItems.DRAGONSTEEL_WITHERED_INGOT, 2));
		menu.m_7648_(player, 1);
		assertTrue(be.m_8020_(1).m_41619_());
		assertEquals(2, player.m_150109_().f_35974_.stream()
				.filter(s -> s.m_150930_(ModItems.DRAGONSTEEL_WITHERED_INGOT.get())).mapToInt(ItemStack::m_41613_).sum());
		ClientLevel client = new ClientLevel();
		forge(client);
		BlockState state = client.m_8055_(P);
		// On the client level the block's use returns SUCCESS, against CONSUME on the server.
		// After level.m_46747_(P), a server click returns PASS.
		assertEquals(InteractionResult.SUCCESS, state.m_60734_().m_6227_(state, client, P, player, InteractionHand.MAIN_HAND, null));
		level.m_46747_(P);
		assertEquals(InteractionResult.PASS, player.useItemOn(P, Direction.UP, InteractionHand.MAIN_HAND));
	}

	@Test
	void saveAndLoadKeepsItemsAndProgress() {
		PRESSURE_TIME_SECONDS.set(1);
		PROCESSING_TIME_SECONDS.set(2);
		DragonforgeInputBlockEntity be = forge(level);
		be.m_6836_(0, stack(IafItemRegistry.DRAGONSTEEL_FIRE_INGOT, 3));
		tick(25);
		CompoundTag tag = be.m_187482_();
		var copy = new DragonforgeInputBlockEntity(P, level.m_8055_(P));
		copy.m_142466_(tag);
		// After 25 ticks pressure is capped at 20 and processing has reached 6 of 40, and the copy
		// reads all three values back.
		assertEquals(List.of(20, 6, 40), List.of(data(copy, 0), data(copy, 2), data(copy, 3)));
		assertTrue(copy.isPressurized());
		assertTrue(ItemStack.m_150942_(be.m_8020_(0), copy.m_8020_(0)) && copy.m_8020_(0).m_41613_() == 3);
		// Without MaxProgress, the length falls back to DEFAULT_PROCESSING_TIME.
		tag.m_128473_("MaxProgress");
		copy.m_142466_(tag);
		assertEquals(DragonforgeInputBlockEntity.DEFAULT_PROCESSING_TIME, data(copy, 3));
	}
}
