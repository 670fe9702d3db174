/*
 * Collects subscriptions so they can be disposed together: add keeps one while the group is open
 * and disposes it otherwise, and disposeAll walks a set that was taken out.
 */
package disposables;

import collections.ResourceSet;
import mvp.Subscription;

/**
 * A presenter's running subscriptions; detaching the view disposes them all at once. Once its
 * resources are taken, a subscription added later is disposed at once.
 */
public final class DisposableGroup {
    public volatile boolean disposed;
    // the ResourceSet, or null once the group is disposed
    public ResourceSet resources;

    public DisposableGroup(int capacity) {
        this.resources = new ResourceSet();
    }

    public void add(Subscription subscription) {
        synchronized (this) {
            // A set flag and a null set both mean closed; the check and the add happen under one
            // lock.
            if (!disposed && resources != null) {
                resources.add(subscription);
                return;
            }
        }
        // Disposed outside the lock, so its dispose code never runs while the group is locked.
        subscription.dispose();
    }

    public static void disposeAll(ResourceSet resources) {
        // A null set is a no-op.
        if (resources == null) return;
        for (Subscription subscription : resources) {
            subscription.dispose();
        }
    }
}
