// Stand-in for Minecraft's SoundEvents (host): the vanilla sound events the mod plays.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
	// Vanilla events the mod names only by field; the stand-in keys them by that field name.
	public static final SoundEvent f_11736_ = SoundEvent.m_262824_(new ResourceLocation("f_11736_")),
			f_11983_ = SoundEvent.m_262824_(new ResourceLocation("f_11983_")), f_12563_ = SoundEvent.m_262824_(new ResourceLocation("f_12563_"));
}
