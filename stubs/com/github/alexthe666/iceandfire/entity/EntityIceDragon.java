// Stand-in for the dragon mod's EntityIceDragon (host): the ice dragon, element 1 of EntityDragonBase (freezing breath; ice heart, blood, skull and loot).
package com.github.alexthe666.iceandfire.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class EntityIceDragon extends EntityDragonBase {
	public static final ResourceLocation SKELETON_LOOT = loot(1, "skeleton");

	public EntityIceDragon(EntityType<? extends EntityIceDragon> type, Level level) { super(type, level, 1); }
}
