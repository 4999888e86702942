// Stand-in for Minecraft's EntityModel (host): draws a pass (light, overlay, colour) into the given buffer.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.world.entity.Entity;

public abstract class EntityModel<T extends Entity> {
	public void m_7695_(PoseStack poseStack, VertexConsumer consumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		consumer.pass(new VertexConsumer.Pass(modelName(), packedLight, packedOverlay, red, green, blue, alpha));
	}

	public String modelName() { return getClass().getSimpleName(); }
}
