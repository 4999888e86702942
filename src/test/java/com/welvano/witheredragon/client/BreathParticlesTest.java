/*
 * Drives a client-side withered ice dragon breathing at a fixed target and checks the flames it
 * sprays: how many one tick adds at two ages, their sprite, that they stay in a cone from the head
 * to the target, that one client tick moves each 0.6 nearer, that all expire, and that none appear
 * in three excluded cases.
 */
package com.welvano.witheredragon.client;

import static org.junit.jupiter.api.Assertions.*;

import com.welvano.witheredragon.ModTestBase;
import com.welvano.witheredragon.client.particle.ParticleWitherFlame;
import com.welvano.witheredragon.entity.EntityWitheredIceDragon;
import com.welvano.witheredragon.entity.ModEntities;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import org.junit.jupiter.api.Test;

class BreathParticlesTest extends ModTestBase {
	@Override
	protected Dist dist() {
		return Dist.CLIENT;
	}

	private static final Vec3 TARGET = new Vec3(3, 70, 20);

	private static List<Double> distances(ParticleEngine engine) {
		// Distances of the live particles from TARGET in engine order, so the before and after
		// lists line up index by index.
		return engine.all().stream().map(p -> new Vec3(p.x(), p.y(), p.z()).m_82554_(TARGET)).toList();
	}

	@Test
	void breathingSkinnedDragonSpraysFlamesInItsConeThatFlyToTheTargetAndExpire() {
		ClientLevel client = new ClientLevel();
		client.setSeed(3);
		ParticleEngine engine = Minecraft.m_91087_().f_91061_;
		EntityWitheredIceDragon dragon = ModEntities.WITHERED_ICE_DRAGON.get().m_20615_(client);
		dragon.m_6034_(0, 64, 0);
		client.m_7967_(dragon);
		// As the server syncs them: skin, breathing, burn target.
		dragon.setBreathingFire(true);
		dragon.setBurnTarget(TARGET.f_82479_, TARGET.f_82480_, TARGET.f_82481_);
		dragon.setWitherSkin(true, 1F);
		// After clearing the engine, one tick must add 7 flames at 0 days and 12 at 75 days.
		for (int days : new int[] {0, 75}) {
			dragon.setAgeInDays(days);
			engine.clear();
			client.tick();
			assertEquals(days == 0 ? 7 : 12, engine.count());
		}
		for (int i = 0; i < 30; i++) {
			client.tick();
		}
		Vec3 head = dragon.getHeadPosition(), axis = TARGET.m_82546_(head).m_82541_();
		double length = head.m_82554_(TARGET);
		var flameSprite = ((TextureAtlas) Minecraft.m_91087_().m_91097_().m_118506_(TextureAtlas.f_118260_))
				.m_118316_(new ResourceLocation("minecraft", "soul_fire_flame"));
		for (Particle p : engine.all()) {
			assertSame(flameSprite, assertInstanceOf(ParticleWitherFlame.class, p).sprite());
			Vec3 v = new Vec3(p.x(), p.y(), p.z()).m_82546_(head);
			double along = v.m_82526_(axis);
			// Each flame must lie between head and target along the axis, and its distance off the
			// axis may grow at most linearly to 7 at the target; halfway along, at most 3.5.
			assertTrue(along >= 0 && along <= length && v.m_82549_(axis.m_82490_(-along)).m_82553_() <= along / length * 7, v.toString());
		}
		dragon.setBreathingFire(false);
		List<Double> before = distances(engine);
		Minecraft.m_91087_().tick();
		List<Double> after = distances(engine);
		for (int i = 0; i < before.size(); i++) {
			// Each flame moves 0.6 nearer the target, or lands on it when already closer, matching
			// SPEED in ParticleWitherFlame.
			assertEquals(Math.max(0, before.get(i) - 0.6), after.get(i), 1e-9);
		}
		// With the tick above, 21 ticks pass, beyond the 20-tick LIFETIME even for a flame started
		// at age 0, so the engine must be empty.
		for (int i = 0; i < 20; i++) {
			Minecraft.m_91087_().tick();
		}
		assertEquals(0, engine.count());
		// No flames when the target sits at the head or is beyond 64 blocks, or without the skin.
		dragon.setBreathingFire(true);
		// Target at the head, target 64.1 blocks away, and the real target with the skin switched
		// off: each must add no flames.
		for (Vec3 t : List.of(head, head.m_82520_(0, 0, 64.1), TARGET)) {
			dragon.setBurnTarget(t.f_82479_, t.f_82480_, t.f_82481_);
			dragon.setWitherSkin(t != TARGET, 1F);
			client.tick();
			assertEquals(0, engine.count());
		}
	}
}
