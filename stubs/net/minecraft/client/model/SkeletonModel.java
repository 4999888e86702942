// Stand-in for Minecraft's SkeletonModel (host): the model the skeleton renderers draw.
package net.minecraft.client.model;

import net.minecraft.world.entity.Mob;

public class SkeletonModel<T extends Mob> extends EntityModel<T> {}
