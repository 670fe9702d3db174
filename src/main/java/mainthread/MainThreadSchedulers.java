/*
 * Gives every caller one place to get RxJava's Android main-thread scheduler, so results arrive
 * where views can be updated.
 */
package mainthread;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;

/**
 * Results are observed on the main thread, where views may be touched.
 */
public final class MainThreadSchedulers {

    public static Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }
}
