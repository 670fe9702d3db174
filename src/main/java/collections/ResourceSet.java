package collections;

import java.util.ArrayList;

import mvp.Subscription;

/**
 * The subscriptions that one DisposableGroup holds.
 */
public final class ResourceSet extends ArrayList<Subscription> {
}
