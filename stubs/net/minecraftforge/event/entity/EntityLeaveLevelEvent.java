// Stand-in for Forge's EntityLeaveLevelEvent (host): an entity leaving its level.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class EntityLeaveLevelEvent extends EntityEvent {
	public EntityLeaveLevelEvent(Entity entity, Level level) { super(entity); }
}
