// Stand-in for Minecraft's MultiBufferSource (host): hands out buffers per render type; Recorder keeps them.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.ArrayList;
import java.util.List;

public interface MultiBufferSource {
	VertexConsumer m_6299_(RenderType type);

	final class Buffer implements VertexConsumer {
		public final RenderType renderType;
		public final List<VertexConsumer.Pass> passes = new ArrayList<>();

		Buffer(RenderType renderType) { this.renderType = renderType; }
		public void pass(VertexConsumer.Pass pass) { passes.add(pass); }
	}

	final class Recorder implements MultiBufferSource {
		public final List<Buffer> buffers = new ArrayList<>();

		/**
		 * Each call adds a new buffer; Minecraft's BufferSource reuses its builder for a repeated
		 * type.
		 */
		public VertexConsumer m_6299_(RenderType type) {
			Buffer buffer = new Buffer(type);
			buffers.add(buffer);
			return buffer;
		}
	}
}
