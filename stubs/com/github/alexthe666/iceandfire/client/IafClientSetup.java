// Stand-in for the dragon mod's IafClientSetup (host): the shared dragon base models.
package com.github.alexthe666.iceandfire.client;

import com.github.alexthe666.citadel.client.model.AdvancedEntityModel;
import com.github.alexthe666.iceandfire.entity.EntityDragonBase;

public final class IafClientSetup {
	public static final AdvancedEntityModel<EntityDragonBase> FIRE_DRAGON_BASE_MODEL = new AdvancedEntityModel<>("fire_dragon_base"),
			ICE_DRAGON_BASE_MODEL = new AdvancedEntityModel<>("ice_dragon_base"), LIGHTNING_DRAGON_BASE_MODEL = new AdvancedEntityModel<>("lightning_dragon_base");
}
