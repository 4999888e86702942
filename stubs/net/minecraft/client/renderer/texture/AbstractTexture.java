// Stand-in for Minecraft's AbstractTexture (host): a texture that the texture manager holds.
package net.minecraft.client.renderer.texture;

public abstract class AbstractTexture {
}
