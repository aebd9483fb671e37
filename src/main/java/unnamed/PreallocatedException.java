/*
 * Exception with one shared instance created up front and given an empty stack trace. getInstance
 * hands out that instance, or a fresh one when StacklessException.IN_TEST_RUN is set.
 */
package unnamed;

public final class PreallocatedException extends StacklessException {
    public static final PreallocatedException PREALLOCATED;

    static {
        PreallocatedException preallocatedException = new PreallocatedException();
        PREALLOCATED = preallocatedException;
        preallocatedException.setStackTrace(StacklessException.EMPTY_STACK_TRACE);
    }

    public static PreallocatedException getInstance() {
        // Under test runs each caller gets its own instance rather than the shared one.
        return StacklessException.IN_TEST_RUN ? new PreallocatedException() : PREALLOCATED;
    }

    public PreallocatedException() {
    }

    public PreallocatedException(Throwable cause) {
        super(cause);
    }
}
