/*
 * Subclasses override onNext and onError but call super first, so the loading dismissal and the
 * stack trace happen before the view hears the result; onComplete does nothing.
 */
package base;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import mvp.ProgressView;
import mvp.Subscription;

/**
 * Observer of one call for a presenter: shows the view's loading on subscribe and dismisses it on
 * the result or the error, as its two flags say. Subclasses hand the result and the error on to
 * the view. Being a Subscription, the presenter keeps it so that detaching the view cancels it.
 */
public abstract class BaseObserver implements Observer<Object>, Subscription {
    public final ProgressView view;
    public final boolean showLoading;
    public final boolean dismissLoading;
    /**
     * Set in onSubscribe; null until then, which dispose checks for.
     */
    public Disposable disposable;

    public BaseObserver(ProgressView view, boolean showLoading, boolean dismissLoading) {
        this.view = view;
        this.showLoading = showLoading;
        this.dismissLoading = dismissLoading;
    }

    public BaseObserver() {
        // No view and both flags false: this observer never touches loading.
        this(null, false, false);
    }

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
        if (showLoading && view != null) view.showLoading();
    }

    @Override
    public void onNext(Object o) {
        if (dismissLoading && view != null) view.dismissLoading();
    }

    @Override
    public void onError(Throwable e) {
        // The error is printed, not rethrown; loading is dismissed whenever dismissLoading is set
        // and a view exists.
        e.printStackTrace();
        if (dismissLoading && view != null) view.dismissLoading();
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void dispose() {
        // Before onSubscribe there is nothing to cancel, so an early dispose does nothing.
        if (disposable != null) disposable.dispose();
    }
}
