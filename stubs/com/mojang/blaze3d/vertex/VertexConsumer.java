// Stand-in for Mojang's VertexConsumer (host): receives the model passes drawn into one buffer.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
	record Pass(String model, int light, int overlay, float red, float green, float blue, float alpha) {}
	void pass(Pass pass);
}
