/*
 * Returns the same shared io scheduler that the presenters subscribe their calls on.
 */
package scheduler;

import io.reactivex.rxjava3.core.Scheduler;

import schedulers.IoSchedulers;

/**
 * Hands out the scheduler that a new call is subscribed on.
 */
public final class SchedulerProvider {

    public static Scheduler get() {
        return IoSchedulers.io;
    }
}
