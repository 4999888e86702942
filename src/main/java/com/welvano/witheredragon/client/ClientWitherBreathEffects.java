/*
 * Spawns one wither flame particle at a given point on behalf of a dragon, for client-side breath
 * visuals.
 */
package com.welvano.witheredragon.client;

import com.github.alexthe666.iceandfire.entity.EntityDragonBase;
import com.welvano.witheredragon.client.particle.ParticleWitherFlame;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.level.Level;

public final class ClientWitherBreathEffects {

    private ClientWitherBreathEffects() {}

    public static void spawnBreathParticle(Level level, double x, double y, double z, EntityDragonBase dragon) {
        // On any non-client level the call does nothing, so it can be invoked from code that runs
        // on both sides.
        if (level instanceof ClientLevel clientLevel) {
            Minecraft.m_91087_().f_91061_.m_107344_(
                    new ParticleWitherFlame(clientLevel, x, y, z, 0, 0, 0, dragon, 0));
        }
    }
}
