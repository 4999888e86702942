// Stand-in for Minecraft's EntityRendererProvider (host): builds a renderer from a context.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {

	EntityRenderer<T> m_174009_(Context context);

	class Context {
		private final Font font;

		public Context() {
			this(Minecraft.m_91087_().f_91062_);
		}

		public Context(Font font) {
			this.font = font;
		}

		public Font m_174028_() {
			return font;
		}
	}
}
