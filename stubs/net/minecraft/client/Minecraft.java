// Stand-in for Minecraft's Minecraft (host): the client singleton with its particle engine, font, textures, level and entity renderers.
package net.minecraft.client;

import java.util.Map;
import net.minecraft.client.gui.Font;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public class Minecraft {
	private static Minecraft instance;
	public final ParticleEngine f_91061_ = new ParticleEngine();
	public final Font f_91062_ = new Font();
	public ClientLevel f_91073_;
	private final TextureManager textureManager = new TextureManager();
	private Map<EntityType<?>, EntityRenderer<?>> renderers;

	/**
	 * Made lazily on the first call in this stub; in the game the single client instance is set
	 * when the client starts.
	 */
	public static Minecraft m_91087_() {
		if (instance == null) instance = new Minecraft();
		return instance;
	}

	public static void reset() { instance = null; }

	public TextureManager m_91097_() { return textureManager; }

	public void tick() {
		if (f_91073_ != null) f_91073_.tick();
		f_91061_.tick();
	}

	@SuppressWarnings("unchecked")
	public <T extends Entity> EntityRenderer<? super T> getEntityRenderer(T entity) {
		if (renderers == null) renderers = EntityRenderers.m_174049_(new EntityRendererProvider.Context());
		return (EntityRenderer<? super T>) renderers.get(entity.m_6095_());
	}
}
