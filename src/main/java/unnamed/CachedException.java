/*
 * Supplies a stackless exception. Normally this is the one shared INSTANCE, whose stack trace is
 * emptied once at class load, but each call gets a new object when
 * StacklessException.FRESH_INSTANCES is set.
 */
package unnamed;

public final class CachedException extends StacklessException {

    public static final CachedException INSTANCE = new CachedException();

    static {
        INSTANCE.setStackTrace(StacklessException.EMPTY_STACK_TRACE);
    }

    public CachedException() {
    }

    public static CachedException getInstance() {
        if (StacklessException.FRESH_INSTANCES) {
            final CachedException instance = new CachedException();
            return instance;
        }
        return INSTANCE;
    }
}
