/*
 * Posts events to a pool of worker threads, where each event is matched by name to its listeners.
 */
package app.event;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import threads.NamedThreadFactory;

public class EventBus {
    public final ThreadPoolExecutor executor;
    public final HashMap<String, LinkedList<EventListener>> listeners;

    public EventBus() {
        LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
        // The pool is fixed at ten threads and has an unbounded queue. Allowing core threads to
        // time out lets an idle bus drop them all after 15 seconds.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(10, 10, 15, TimeUnit.SECONDS, queue, new NamedThreadFactory("EventPool"));
        executor.allowCoreThreadTimeOut(true);
        this.executor = executor;
        this.listeners = new HashMap<>();
    }

    public final void post(ConnectionEvent event) {
        // This returns at once. Listener lookup and callbacks happen on a pool thread.
        executor.execute(new EventTask(this, event));
    }
}
