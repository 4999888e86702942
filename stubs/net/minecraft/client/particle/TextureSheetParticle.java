// Stand-in for Minecraft's TextureSheetParticle (host): a quad particle drawn with a sprite from the particle sheet.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;

public abstract class TextureSheetParticle extends Particle {
	private TextureAtlasSprite sprite;

	protected TextureSheetParticle(ClientLevel level, double x, double y, double z) { super(level, x, y, z); }

	protected void m_108337_(TextureAtlasSprite sprite) { this.sprite = sprite; }
	public TextureAtlasSprite sprite() { return sprite; }
}
