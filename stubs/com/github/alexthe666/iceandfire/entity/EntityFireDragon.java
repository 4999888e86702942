// Stand-in for the dragon mod's EntityFireDragon (host): the fire dragon, element 0 of EntityDragonBase (burning breath; fire heart, blood, skull and loot).
package com.github.alexthe666.iceandfire.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class EntityFireDragon extends EntityDragonBase {
	public static final ResourceLocation SKELETON_LOOT = loot(0, "skeleton");

	public EntityFireDragon(EntityType<? extends EntityFireDragon> type, Level level) { super(type, level, 0); }
}
