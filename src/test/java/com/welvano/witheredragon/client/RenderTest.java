/*
 * Builds every entity renderer on a client and checks that each of the mod's entity types has one,
 * then records the draw calls of the three withered dragons at five growth stages: a skeleton
 * layer alone, plus a translucent wither skin layer once the skin is on, whose texture follows the
 * dragon whichever renderer draws it. A plain fire dragon drawn by a withered renderer gets one
 * layer.
 */
package com.welvano.witheredragon.client;

import static org.junit.jupiter.api.Assertions.*;

import com.github.alexthe666.iceandfire.entity.EntityDragonBase;
import com.github.alexthe666.iceandfire.entity.IafEntityRegistry;
import com.welvano.witheredragon.ModTestBase;
import com.welvano.witheredragon.entity.IWitheredDragon;
import com.welvano.witheredragon.entity.ModEntities;
import java.util.List;
import java.util.Map;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import org.junit.jupiter.api.Test;

class RenderTest extends ModTestBase {
	@Override
	protected Dist dist() {
		return Dist.CLIENT;
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private static List<String> draw(EntityRenderer renderer, EntityDragonBase dragon) {
		var out = new MultiBufferSource.Recorder();
		renderer.render(dragon, 0.5F, out);
		// Each recorded buffer becomes its render type and its first pass's alpha, such as
		// entity_cutout_no_cull[...]@1.0.
		return out.buffers.stream().map(b -> b.renderType + "@" + b.passes.get(0).alpha()).toList();
	}

	@Test
	void everyTypeGetsARendererAndWitheredDragonsDrawSkeletonAndSkin() {
		Map<EntityType<?>, EntityRenderer<?>> built = EntityRenderers.m_174049_(new EntityRendererProvider.Context());
		ModEntities.ENTITIES.getEntries().forEach(e -> assertNotNull(built.get(e.get()), e.getId().toString()));
		String[] names = {"fire", "ice", "lightning"};
		List<EntityType<?>> types = List.of(ModEntities.WITHERED_FIRE_DRAGON.get(), ModEntities.WITHERED_ICE_DRAGON.get(),
				ModEntities.WITHERED_LIGHTNING_DRAGON.get());
		for (int o = 0; o < 3; o++) {
			var dragon = (EntityDragonBase) types.get(o).m_20615_(level);
			level.m_7967_(dragon);
			for (int stage = 1; stage <= 5; stage++) {
				// stage * 25 - 1 gives days 24, 49, 74, 99 and 124; for example day 49 must use
				// the _skeleton_2 texture.
				dragon.setAgeInDays(stage * 25 - 1);
				tick(1);
				String base = "entity_cutout_no_cull[iceandfire:textures/models/" + names[o] + "dragon/" + names[o] + "_skeleton_" + stage + ".png]@1.0";
				assertEquals(List.of(base), draw(built.get(types.get(o)), dragon));
				((IWitheredDragon) dragon).setWitherSkin(true);
				// Drawn at the progress between last tick's 0 and the first step; by any origin's renderer in this origin's skin.
				String skin = "entity_translucent[witheredragon:textures/entity/wither_skin/" + names[o] + "_" + stage + ".png]@" + 0.5F / 1200;
				assertEquals(List.of(base, skin), draw(built.get(types.get(o)), dragon));
				// The next renderer in the list, (o + 1) % 3, must draw the very same skin layer,
				// so the skin texture comes from the dragon, not the renderer.
				assertEquals(skin, draw(built.get(types.get((o + 1) % 3)), dragon).get(1));
				((IWitheredDragon) dragon).setWitherSkin(false);
			}
		}
		var plain = IafEntityRegistry.FIRE_DRAGON.get().m_20615_(level);
		// A plain dragon gets only the skeleton layer, with no skin layer.
		assertEquals(1, draw(built.get(types.get(0)), plain).size());
	}
}
