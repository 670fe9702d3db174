/*
 * Exception helpers. One builds a NullPointerException whose message appends a fixed sentence to
 * the given name. The other rethrows Errors, returns RuntimeExceptions as they are and wraps any
 * other Throwable in a new RuntimeException for the caller to throw.
 */
package app.rx.util;

/**
 *
 * 处理异常和处理异常堆栈中的内部类的辅助方法。
 */

public final class ExceptionHelper {

    static {
        new TerminalException();
    }

    public static NullPointerException createNullPointerException(String paramName) {
        // For example, "source" gives "source Null values are generally…". A null paramName throws
        // from concat itself.
        return new NullPointerException(paramName.concat(" Null values are generally not allowed in 3.x operators and sources."));
    }

    public static RuntimeException propagate(Throwable t) {
        if (t instanceof Error){
            // An Error is thrown here rather than returned.
            throw (Error)t;
        }
        if (t instanceof RuntimeException){
            return (RuntimeException)t;
        }
        return new RuntimeException(t);
    }

    /**
     * 不填充堆栈信息的终止异常。
     */
    public static final class TerminalException extends Throwable {

        private static final long serialVersionUID = -4649703670690200604L;

        public TerminalException() {
            super("No further exceptions");
        }

        /**
         * No stack trace is recorded, so constructing this is cheap and its trace is empty.
         */
        @Override
        public Throwable fillInStackTrace() {
            return this;
        }
    }
}
