// Stand-in for the dragon mod's EntityLightningDragon (host): the lightning dragon, element 2 of EntityDragonBase (shocking breath; lightning heart, blood, skull and loot).
package com.github.alexthe666.iceandfire.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class EntityLightningDragon extends EntityDragonBase {
	public static final ResourceLocation SKELETON_LOOT = loot(2, "skeleton");

	public EntityLightningDragon(EntityType<? extends EntityLightningDragon> type, Level level) { super(type, level, 2); }
}
