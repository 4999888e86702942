// Stand-in for the model library's AdvancedEntityModel (host): a named entity model that records each pass it is asked to draw.
package com.github.alexthe666.citadel.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.model.EntityModel;
import net.minecraft.world.entity.Entity;

public class AdvancedEntityModel<T extends Entity> extends EntityModel<T> {

	private final String name;
	public final List<VertexConsumer.Pass> drawn = new ArrayList<>();

	public AdvancedEntityModel(String name) {
		this.name = name;
	}

	@Override
	public String modelName() {
		return name;
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer consumer, int light, int overlay, float red, float green, float blue, float alpha) {
		drawn.add(new VertexConsumer.Pass(name, light, overlay, red, green, blue, alpha));
		super.m_7695_(poseStack, consumer, light, overlay, red, green, blue, alpha);
	}
}
