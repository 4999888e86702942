// Stand-in for Minecraft's TextureAtlas (host): an atlas that keeps one sprite per name, stitched when first asked for.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;

public class TextureAtlas extends AbstractTexture {
	public static final ResourceLocation f_118260_ = new ResourceLocation("textures/atlas/particles.png");
	private final Map<ResourceLocation, TextureAtlasSprite> sprites = new HashMap<>();

	public TextureAtlasSprite m_118316_(ResourceLocation name) {
		return sprites.computeIfAbsent(name, n -> new TextureAtlasSprite());
	}
}
