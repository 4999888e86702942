// Stand-in for Forge's EventBus (host): listeners kept in a list, dispatched by event type and priority.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Consumer;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
	private record Listener(EventPriority priority, boolean receiveCanceled, Class<?> type, Consumer<Event> call, String owner) {
	}

	private final String name;
	private final List<Listener> listeners = new ArrayList<>();

	public EventBus(String name) {
		this.name = name;
	}

	public String name() {
		return name;
	}

	public void clear() {
		listeners.clear();
	}

	public int listenerCount() {
		return listeners.size();
	}

	@Override
	public void register(Object target) {
		boolean statics = target instanceof Class<?>;
		Class<?> cls = statics ? (Class<?>) target : target.getClass();
		for (Method m : cls.getDeclaredMethods()) {
			SubscribeEvent sub = m.getAnnotation(SubscribeEvent.class);
			if (sub == null || Modifier.isStatic(m.getModifiers()) != statics) {
				continue;
			}
			Class<?>[] params = m.getParameterTypes();
			if (params.length != 1 || !Event.class.isAssignableFrom(params[0])) {
				throw new IllegalArgumentException("Listener " + m + " must take exactly one Event");
			}
			m.setAccessible(true);
			Object receiver = statics ? null : target;
			add(new Listener(sub.priority(), sub.receiveCanceled(), params[0], e -> invoke(m, receiver, e),
					cls.getName() + "." + m.getName()));
		}
	}

	private static void invoke(Method m, Object receiver, Event e) {
		try {
			m.invoke(receiver, e);
		} catch (InvocationTargetException ex) {
			Throwable cause = ex.getCause();
			if (cause instanceof RuntimeException re) {
				throw re;
			}
			if (cause instanceof Error err) {
				throw err;
			}
			throw new RuntimeException(cause);
		} catch (IllegalAccessException ex) {
			throw new IllegalStateException(ex);
		}
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T extends Event> void addListener(Consumer<T> consumer) {
		add(new Listener(EventPriority.NORMAL, false, null, e -> ((Consumer<Event>) consumer).accept(e), consumer.toString()));
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T extends Event> void addListener(EventPriority priority, boolean receiveCanceled, Class<T> eventType, Consumer<T> consumer) {
		add(new Listener(priority, receiveCanceled, eventType, e -> consumer.accept((T) e), consumer.toString()));
	}

	private void add(Listener l) {
		listeners.add(l);
		// stable sort keeps registration order within one priority
		listeners.sort(Comparator.comparingInt(x -> x.priority().ordinal()));
	}

	@Override
	public boolean post(Event event) {
		for (Listener l : List.copyOf(listeners)) {
			if (l.type() != null && !l.type().isInstance(event)) {
				continue;
			}
			if (event.isCanceled() && !l.receiveCanceled()) {
				continue;
			}
			if (l.type() != null) {
				l.call().accept(event);
			} else {
				callUntyped(l, event);
			}
		}
		return event.isCanceled();
	}

	// A lambda listener's event type is unknown until called: its bridge casts the event, and a
	// cast failure raised right there (not inside the listener body) means the type does not match.
	private void callUntyped(Listener l, Event event) {
		try {
			l.call().accept(event);
		} catch (ClassCastException ex) {
			StackTraceElement[] st = ex.getStackTrace();
			boolean atBridge = st.length == 0 || st[0].getClassName().equals(EventBus.class.getName())
					|| st[0].getClassName().contains("$$Lambda");
			if (!atBridge) {
				throw ex;
			}
		}
	}

	@Override
	public String toString() {
		return "EventBus[" + name + ", " + listeners.size() + " listeners]";
	}
}
