// Stand-in for Minecraft's EntityRenderer (host): picks the entity's texture; render records it.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity> {

	public static final int FULL_BRIGHT = 15728880;

	protected final Font f_174005_;
	protected float f_114477_;
	public final List<ResourceLocation> texturesUsed = new ArrayList<>();

	protected EntityRenderer(EntityRendererProvider.Context context) {
		this.f_174005_ = context.m_174028_();
	}

	public abstract ResourceLocation m_5478_(T entity);

	public void m_7392_(T entity, float yaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffers, int packedLight) {
		texturesUsed.add(m_5478_(entity));
	}

	public void render(T entity, float partialTicks, MultiBufferSource buffers) {
		m_7392_(entity, entity.m_146908_(), partialTicks, new PoseStack(), buffers, FULL_BRIGHT);
	}

	public ResourceLocation lastTexture() {
		return texturesUsed.isEmpty() ? null : texturesUsed.get(texturesUsed.size() - 1);
	}
}
