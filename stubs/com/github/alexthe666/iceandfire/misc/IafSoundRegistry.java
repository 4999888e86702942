// Stand-in for the dragon mod's IafSoundRegistry (host): its sound events, registered under "iceandfire".
package com.github.alexthe666.iceandfire.misc;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public final class IafSoundRegistry {
	public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "iceandfire");
	public static final SoundEvent GHOST_DIE = sound("ghost_die");
	public static final SoundEvent[] ROARS = {sound("firedragon_roar"), sound("icedragon_roar"), sound("lightningdragon_roar")};

	private static SoundEvent sound(String name) {
		SoundEvent event = SoundEvent.m_262824_(new ResourceLocation("iceandfire", name));
		SOUNDS.register(name, () -> event);
		return event;
	}
}
