/*
 * Every subscriber gets onSubscribe with an empty disposable and then onComplete at once, with no
 * items; onSubscribe must come first, as RxJava's observer protocol requires.
 */
package reactive;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * An Observable that sources of their own build on; with nothing of its own to emit it completes
 * at once. Callers that only chain calls use RxJava's Observable itself.
 */
public class Source<T> extends Observable<T> {

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        observer.onSubscribe(Disposable.empty());
        observer.onComplete();
    }
}
