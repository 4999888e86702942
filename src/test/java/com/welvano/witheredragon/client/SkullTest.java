/*
 * Has a player use each of the three skull items, and the fire item once more, checking where the
 * skull lands, its type, its texture, and that attacking it drops the same item. Then checks that
 * with the f_35937_ ability flag the stack is not spent, and that a placed skull is fire immune.
 */
package com.welvano.witheredragon.client;

import static org.junit.jupiter.api.Assertions.*;

import com.welvano.witheredragon.ModTestBase;
import com.welvano.witheredragon.entity.EntityWitheredDragonSkull;
import com.welvano.witheredragon.item.ModItems;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import org.junit.jupiter.api.Test;

class SkullTest extends ModTestBase {
	@Override
	protected Dist dist() {
		return Dist.CLIENT;
	}

	@Test
	void skullItemPlacesItsSkullWhichDropsItBackAndShowsItsTexture() {
		var player = player("p");
		List<Item> items = List.of(ModItems.WITHERED_FIRE_DRAGON_SKULL.get(), ModItems.WITHERED_ICE_DRAGON_SKULL.get(),
				ModItems.WITHERED_LIGHTNING_DRAGON_SKULL.get());
		String[] names = {"fire", "ice", "lightning"};
		// Round 3 reuses the fire item (3 % 3 = 0) and then sets dragon type 7, outside 0 to 2,
		// and the fire texture is still expected.
		for (int type = 0; type < 4; type++) {
			Item item = items.get(type % 3);
			player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item, 2));
			player.useItemOn(new BlockPos(type * 4, 64, 0), Direction.EAST, InteractionHand.MAIN_HAND);
			// Two items in hand and one used leaves one.
			assertEquals(1, player.m_21205_().m_41613_());
			var skull = (EntityWitheredDragonSkull) level.entities().stream()
					.filter(e -> e instanceof EntityWitheredDragonSkull).findFirst().orElseThrow();
			// The east face of (type * 4, 64, 0) puts the skull one block east, centred; for type
			// 2 that is (9.5, 64.0, 0.5).
			assertEquals(List.of(type * 4 + 1.5, 64.0, 0.5), List.of(skull.m_20185_(), skull.m_20186_(), skull.m_20189_()));
			assertEquals(type % 3, skull.getDragonType());
			if (type == 3) {
				skull.setDragonType(7);
			}
			assertEquals("witheredragon:textures/entity/dragon_skull/withered_" + names[type % 3] + "_dragon_skull.png",
					Minecraft.m_91087_().getEntityRenderer(skull).m_5478_(skull).toString());
			player.attack(skull);
			tick(1);
			ItemEntity drop = (ItemEntity) level.entities().stream().filter(e -> e instanceof ItemEntity).findFirst().orElseThrow();
			assertSame(item, drop.m_32055_().m_41720_());
			// The drop is discarded and a tick passes so the next round's findFirst sees only its
			// own drop.
			drop.m_146870_();
			tick(1);
		}
		player.m_150110_().f_35937_ = true;
		// With f_35937_ set the stack stays at 1, and the new skull is the only one in the level.
		player.useItemOn(new BlockPos(0, 64, 0), Direction.UP, InteractionHand.MAIN_HAND);
		assertEquals(1, player.m_21205_().m_41613_());
		assertEquals(1, level.entities().stream().filter(e -> e instanceof EntityWitheredDragonSkull).count());
		// A placed skull is fire immune: set alight, it neither burns nor takes fire damage.
		var skull = level.entities().stream().filter(e -> e instanceof EntityWitheredDragonSkull).findFirst().orElseThrow();
		skull.m_20254_(5);
		tick(1);
		assertFalse(skull.m_6060_());
		assertTrue(skull.m_6673_(skull.m_269291_().m_269387_()));
	}
}
