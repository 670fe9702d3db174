/*
 * Abstract Source of R whose constructor accepts a ConcreteResult and ignores it.
 */
package app.result;

import reactive.Source;

/**
 * @ClassName AbstractCallResult
 */

public abstract class AbstractCallResult<T, R> extends Source<R> {

    public AbstractCallResult(ConcreteResult<T> response) {}
}
