// Stand-in for Mojang's PoseStack (host): a stack of translation+scale frames applied to points.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {

	public static final class Pose {
		public float tx, ty, tz;
		public float sx = 1, sy = 1, sz = 1;

		Pose copy() {
			Pose p = new Pose();
			p.tx = tx; p.ty = ty; p.tz = tz;
			p.sx = sx; p.sy = sy; p.sz = sz;
			return p;
		}
	}

	private final Deque<Pose> stack = new ArrayDeque<>();

	public PoseStack() {
		stack.push(new Pose());
	}

	public void m_85836_() {
		stack.push(stack.peek().copy());
	}

	public void m_85849_() {
		if (stack.size() == 1) {
			throw new IllegalStateException("PoseStack pop without matching push");
		}
		stack.pop();
	}

	public void m_252880_(float x, float y, float z) {
		Pose p = stack.peek();
		p.tx += p.sx * x;
		p.ty += p.sy * y;
		p.tz += p.sz * z;
	}

	public void m_85837_(double x, double y, double z) {
		m_252880_((float) x, (float) y, (float) z);
	}

	public void m_85841_(float x, float y, float z) {
		Pose p = stack.peek();
		p.sx *= x;
		p.sy *= y;
		p.sz *= z;
	}

	public Pose last() {
		return stack.peek();
	}

	public int depth() {
		return stack.size();
	}

	public float x(float localX) {
		Pose p = stack.peek();
		return p.tx + p.sx * localX;
	}

	public float y(float localY) {
		Pose p = stack.peek();
		return p.ty + p.sy * localY;
	}
}
