/*
 * Holds RxJava's io scheduler once, in a static final field, for all callers.
 */
package schedulers;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The worker that network calls are subscribed on.
 */
public final class IoSchedulers {
    public static final Scheduler io = Schedulers.io();
}
