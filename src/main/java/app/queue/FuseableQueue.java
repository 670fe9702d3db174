/*
 * Base for RxJava queue-disposables that are filled by their owner, never through offer, so both
 * offer overloads throw. Subclasses supply the consuming side (poll, isEmpty, clear), disposal and
 * fusion negotiation. Extending AtomicInteger gives each subclass an atomic int for its own state.
 */
package app.queue;

import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.rxjava3.operators.QueueDisposable;

/**
 * 队列基类，不支持 offer，调用即抛出异常
 */
public abstract class FuseableQueue<T> extends AtomicInteger implements QueueDisposable<T> {

    private static final long serialVersionUID = -1001730202384742097L;

    @Override
    public final boolean offer(T value) {
        throw new UnsupportedOperationException("Should not be called");
    }

    public final boolean offer(T v1, T v2) {
        throw new UnsupportedOperationException("Should not be called");
    }

    @Override
    public abstract void clear();

    @Override
    public abstract void dispose();

    public abstract boolean isDisposed();

    @Override
    public abstract boolean isEmpty();

    @Override
    public abstract T poll();

    @Override
    public abstract int requestFusion(int mode);
}
