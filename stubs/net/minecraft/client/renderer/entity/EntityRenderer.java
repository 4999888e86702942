// Stand-in for Minecraft's EntityRenderer (host): picks the entity's texture; render records it.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity> {
	public final List<ResourceLocation> texturesUsed = new ArrayList<>();

	protected EntityRenderer(EntityRendererProvider.Context context) {}

	public abstract ResourceLocation m_5478_(T entity);

	/**
	 * Records only the texture here; Minecraft's version may instead draw the entity's name tag.
	 */
	public void m_7392_(T entity, float yaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffers, int packedLight) {
		texturesUsed.add(m_5478_(entity));
	}

	// Renders at full brightness.
	public void render(T entity, float partialTicks, MultiBufferSource buffers) {
		m_7392_(entity, entity.m_146908_(), partialTicks, new PoseStack(), buffers, 15728880);
	}
}
