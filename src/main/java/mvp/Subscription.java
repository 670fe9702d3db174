/*
 * One cancellable handle; dispose stops the request it is kept for.
 */
package mvp;

/**
 * A running request that a presenter keeps, so that detaching the view can cancel it.
 */
public interface Subscription {

    void dispose();
}
