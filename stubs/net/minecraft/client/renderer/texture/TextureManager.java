// Stand-in for Minecraft's TextureManager (host): the client's textures by location; it holds the particle atlas.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;

public class TextureManager {
	private final Map<ResourceLocation, AbstractTexture> textures = new HashMap<>(Map.of(TextureAtlas.f_118260_, new TextureAtlas()));

	public AbstractTexture m_118506_(ResourceLocation location) { return textures.get(location); }
}
