// Stand-in for Forge's EntityRenderersEvent (host): the client event where mods register entity renderers.
package net.minecraftforge.client.event;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.eventbus.api.Event;

public abstract class EntityRenderersEvent extends Event {

	public static class RegisterRenderers extends EntityRenderersEvent {

		private final Map<EntityType<?>, EntityRendererProvider<?>> providers = new LinkedHashMap<>();

		public RegisterRenderers() {
		}

		public <T extends Entity> void registerEntityRenderer(EntityType<? extends T> entityType, EntityRendererProvider<T> provider) {
			providers.put(entityType, provider);
			EntityRenderers.m_174036_(entityType, provider);
		}

		public Map<EntityType<?>, EntityRendererProvider<?>> getProviders() {
			return Collections.unmodifiableMap(providers);
		}

		public EntityRenderer<?> createRenderer(EntityType<?> entityType) {
			EntityRendererProvider<?> provider = providers.get(entityType);
			return provider == null ? null : provider.m_174009_(new EntityRendererProvider.Context());
		}
	}
}
