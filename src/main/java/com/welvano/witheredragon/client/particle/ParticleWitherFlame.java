package com.welvano.witheredragon.client.particle;

import com.github.alexthe666.iceandfire.entity.EntityDragonBase;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.resources.ResourceLocation;

/**
 * One flame of the wither breath: it flies toward the dragon's burn target and is gone once its
 * lifetime has passed.
 */
public class ParticleWitherFlame extends TextureSheetParticle {

    private static final int LIFETIME = 20;
    private static final double SPEED = 0.6D;

    private final EntityDragonBase dragon;

    public ParticleWitherFlame(ClientLevel level, double x, double y, double z, double motionX, double motionY,
                               double motionZ, EntityDragonBase dragon, int startingAge) {
        super(level, x, y, z);
        this.dragon = dragon;
        this.f_107215_ = motionX;
        this.f_107216_ = motionY;
        this.f_107217_ = motionZ;
        this.f_107224_ = startingAge;
        this.f_107225_ = LIFETIME;
        // The game's soul fire flame sprite: the mod's own art is a placeholder.
        TextureAtlas particles = (TextureAtlas) Minecraft.m_91087_().m_91097_().m_118506_(TextureAtlas.f_118260_);
        this.m_108337_(particles.m_118316_(new ResourceLocation("minecraft", "soul_fire_flame")));
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107431_;
    }

    @Override
    public void m_5989_() {
        if (this.f_107224_++ >= this.f_107225_) {
            this.m_107274_();
            return;
        }
        double dx = dragon.burnParticleX - this.f_107212_;
        double dy = dragon.burnParticleY - this.f_107213_;
        double dz = dragon.burnParticleZ - this.f_107214_;
        double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);
        // Never overshoots: the last step lands on the target.
        double scale = distance > SPEED ? SPEED / distance : 1.0D;
        this.f_107215_ = dx * scale;
        this.f_107216_ = dy * scale;
        this.f_107217_ = dz * scale;
        this.f_107212_ += this.f_107215_;
        this.f_107213_ += this.f_107216_;
        this.f_107214_ += this.f_107217_;
    }
}
