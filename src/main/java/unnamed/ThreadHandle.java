package unnamed;

/**
 * Event loop handle backed by an existing {@link Thread}.
 */
public final class ThreadHandle extends EventLoopBase {
    private final Thread thread;

    /**
     * This reports the given thread as the loop's own; nothing here starts it.
     */
    public ThreadHandle(Thread thread) {
        this.thread = thread;
    }

    @Override
    public Thread getThread() {
        return thread;
    }
}
