// Stand-in for Forge's EventBus (host): listeners kept in a list, dispatched by event type and priority.
package net.minecraftforge.eventbus;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Consumer;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Sorts listeners by priority and calls each matching one; register needs a Class and invokes
 * methods statically, whereas Forge also takes an object and binds its instance methods.
 */
public class EventBus implements IEventBus {
	private record Listener(EventPriority priority, boolean receiveCanceled, Class<?> type, Consumer<Event> call) {}

	private final List<Listener> listeners = new ArrayList<>();

	public void clear() { listeners.clear(); }

	// Registers a class's static @SubscribeEvent methods.
	@Override
	public void register(Object target) {
		for (Method m : ((Class<?>) target).getMethods()) {
			SubscribeEvent sub = m.getAnnotation(SubscribeEvent.class);
			if (sub != null) add(new Listener(sub.priority(), sub.receiveCanceled(), m.getParameterTypes()[0], e -> {
				try {
					m.invoke(null, e);
				} catch (ReflectiveOperationException ex) {
					throw new RuntimeException(ex);
				}
			}));
		}
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T extends Event> void addListener(EventPriority priority, boolean receiveCanceled, Class<T> eventType, Consumer<T> consumer) {
		add(new Listener(priority, receiveCanceled, eventType, e -> consumer.accept((T) e)));
	}

	private void add(Listener l) {
		listeners.add(l);
		listeners.sort(Comparator.comparing(Listener::priority)); // stable: registration order within a priority
	}

	@Override
	public boolean post(Event event) {
		for (Listener l : List.copyOf(listeners)) {
			if (l.type.isInstance(event) && (!event.isCanceled() || l.receiveCanceled)) l.call.accept(event);
		}
		return event.isCanceled();
	}
}
