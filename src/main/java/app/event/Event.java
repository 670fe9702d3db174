/*
 * Base event that also acts as a presenter. EventTask reads the observable slot as the listener
 * key and the view slot as an optional completion callback, so both slots are shared with
 * delivery.
 */
package app.event;

import collections.ResourceSet;
import disposables.DisposableGroup;
import mvp.Presenter;
import mvp.ProgressView;
import mvp.Subscription;

/**
 * 事件
 */
public abstract class Event implements Presenter {
    public ProgressView view;
    // holds the event name, or the DisposableGroup once a subscription is added
    public Object observable;

    public Event(int type) {
        this.view = null;
        // The type argument does not affect this name. Every event built through this constructor
        // gets the same listener key.
        this.observable = "event.service.connect.changed";
    }

    public Event() {
    }

    public abstract void onSubscribed();

    public final void subscribe(Subscription subscription) {
        // The first subscribe replaces the name held here with a new group. Later calls add to
        // that same group.
        if (!(this.observable instanceof DisposableGroup)) this.observable = new DisposableGroup(0);
        ((DisposableGroup) this.observable).add(subscription);
    }

    @Override
    public final void attachView(ProgressView view) {
        this.view = view;
        // The view is stored before the hook runs, so onSubscribed can already use it.
        this.onSubscribed();
    }

    @Override
    public final void detachView() {
        // unsubscribed
        this.view = null;
        // A connection event that was never subscribed still holds its name: nothing to dispose.
        DisposableGroup group = this.observable instanceof DisposableGroup ? (DisposableGroup) this.observable : null;
        if (group != null && !group.disposed) {
            ResourceSet resources;
            synchronized (group) {
                // The flag is checked again under the lock. Resources are taken and nulled while
                // holding it, so two concurrent detaches cannot hand the same set to disposeAll
                // twice.
                if (group.disposed) return;
                resources = group.resources;
                group.resources = null;
            }
            // Disposal runs outside the lock.
            DisposableGroup.disposeAll(resources);
        }
    }
}
