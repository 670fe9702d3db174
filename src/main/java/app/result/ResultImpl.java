/*
 * Raw-typed AbstractCallResult whose two constructors both just pass response to the superclass.
 */
package app.result;

/**
 * @ClassName ResultImpl
 */

public final class ResultImpl extends AbstractCallResult {

    public ResultImpl(ConcreteResult response) {
        super(response);
    }

    public ResultImpl(ConcreteResult response, int i) {
        super(response);
    }
}
