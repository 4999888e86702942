// Stand-in for Forge's Event (host): the cancelled flag, cancelable when the class (or a superclass) is @Cancelable.
package net.minecraftforge.eventbus.api;

public class Event {
	private boolean canceled;

	public boolean isCancelable() {
		for (Class<?> c = getClass(); c != null; c = c.getSuperclass()) {
			if (c.isAnnotationPresent(Cancelable.class)) {
				return true;
			}
		}
		return false;
	}

	public boolean isCanceled() {
		return canceled;
	}

	public void setCanceled(boolean cancel) {
		if (cancel && !isCancelable()) {
			throw new UnsupportedOperationException("Event " + getClass().getName() + " is not cancelable");
		}
		canceled = cancel;
	}
}
