package app.result;

import reactive.Source;

/**
 * @ClassName ConcreteResult
 */

public final class ConcreteResult<T> extends Source<T> {}
