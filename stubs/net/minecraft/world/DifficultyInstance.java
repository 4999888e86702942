// Stand-in for Minecraft's DifficultyInstance (host): local difficulty from the base difficulty and how long the world has run.
package net.minecraft.world;

public class DifficultyInstance {
	private final Difficulty base;
	private final float effective;

	public DifficultyInstance(Difficulty base, long gameTime) {
		this.base = base;
		if (base == Difficulty.PEACEFUL) {
			this.effective = 0.0f;
		} else {
			float age = Math.max(0.0f, Math.min(1.0f, (gameTime - 72000.0f) / 1440000.0f));
			this.effective = base.m_19028_() * (0.75f + 0.25f * age);
		}
	}

	public Difficulty m_19048_() {
		return base;
	}

	public float m_19056_() {
		return effective;
	}

	public boolean m_19049_(float threshold) {
		return effective > threshold;
	}

	public float m_19057_() {
		if (effective < 2.0f) return 0.0f;
		return effective > 4.0f ? 1.0f : (effective - 2.0f) / 2.0f;
	}
}
