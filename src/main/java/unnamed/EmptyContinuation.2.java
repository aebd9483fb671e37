package unnamed;

// Continuation that ignores its result.
public final class EmptyContinuation implements cn0 {

    /**
     * The single shared instance, since the constructor is private. resumeWith discards every
     * result, including failures.
     */
    public static final EmptyContinuation INSTANCE = new EmptyContinuation();

    private static final ho0 context = t81.a;

    private EmptyContinuation() { }

    @Override
    public ho0 getContext() {
        return context;
    }

    @Override
    public void resumeWith(Object result) { }
}
