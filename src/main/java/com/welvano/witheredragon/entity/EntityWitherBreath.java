package com.welvano.witheredragon.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * The wither breath entity type registered in ModEntities; it holds no data of its own.
 */
public class EntityWitherBreath extends Entity {

    public EntityWitherBreath(EntityType<? extends EntityWitherBreath> type, Level level) {
        super(type, level);
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
    }
}
