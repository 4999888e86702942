// Stand-in for Minecraft's TextureAtlasSprite (host): one sprite on a texture atlas, which keeps it under its name.
package net.minecraft.client.renderer.texture;

public class TextureAtlasSprite {
}
