/*
 * Abstract checked exception whose fillInStackTrace returns null without walking the stack, so
 * constructing subclasses captures no trace.
 */
package unnamed;

/** Exception base that records no stack trace. */
public abstract class StacklessException extends java.lang.Exception {
    /**
     * True when the Surefire test classpath system property is set, evaluated once when the class
     * loads.
     */
    public static final boolean IN_TEST_RUN = System.getProperty("surefire.test.class.path") != null;
    public static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];

    @Override public final synchronized Throwable fillInStackTrace() { return null; }

    public StacklessException() {}

    public StacklessException(Throwable cause) {
        super(cause);
    }
}
