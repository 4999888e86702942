// Stand-in for Mojang's PoseStack (host): a stack of translation+scale frames applied to points.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
	// Each frame: translation x, y, z, then scale x, y, z.
	private final Deque<float[]> stack = new ArrayDeque<>();

	public PoseStack() { stack.push(new float[] {0, 0, 0, 1, 1, 1}); }
	public void m_85836_() { stack.push(stack.peek().clone()); }
	public void m_85849_() { stack.pop(); }

	public void m_252880_(float x, float y, float z) {
		float[] p = stack.peek();
		p[0] += p[3] * x; p[1] += p[4] * y; p[2] += p[5] * z;
	}

	public void m_85841_(float x, float y, float z) {
		float[] p = stack.peek();
		p[3] *= x; p[4] *= y; p[5] *= z;
	}

	public float scale() { return stack.peek()[3]; }
	public float x(float x) { return stack.peek()[0] + stack.peek()[3] * x; }
	public float y(float y) { return stack.peek()[1] + stack.peek()[4] * y; }
}
