/*
 * Work unit that delivers one event on a bus pool thread.
 */
package app.event;

import java.util.LinkedList;

public final class EventTask implements Runnable {

    public final EventBus bus;
    public final Event event;

    public EventTask(EventBus bus, ConnectionEvent event) {
        this.bus = bus;
        this.event = event;
    }

    @Override
    public final void run() {
        Event event = this.event;
        if (event == null) {
            throw new IllegalArgumentException("event must not be null!");
        }
        String name = (String) event.observable;
        LinkedList<EventListener> list = this.bus.listeners.get(name);
        if (list == null) {
            // When the name is missing, it is looked up again while holding the interned name's
            // lock. If it is still absent, the event is dropped.
            synchronized (name.intern()) {
                list = this.bus.listeners.get(name);
                if (list == null) {
                    return;
                }
            }
        }
        // Listeners iterate over an array snapshot, so they may add to or remove from the list
        // during delivery. Null entries are skipped.
        for (Object listener : list.toArray()) {
            if (listener != null) {
                ((EventListener) listener).onEvent(event);
            }
        }
        // the view slot carries an optional completion callback; any other view is none
        Runnable callback = event.view instanceof Runnable ? (Runnable) event.view : null;
        // The callback runs only after every listener has returned.
        if (callback != null) {
            callback.run();
        }
    }
}
