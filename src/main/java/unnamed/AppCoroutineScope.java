package unnamed;

/**
 * Shared scope backed by the empty context, with no job or dispatcher of its own.
 */
public final class AppCoroutineScope implements CoroutineScope2 {
    public static final AppCoroutineScope INSTANCE = new AppCoroutineScope();

    private AppCoroutineScope() {
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return EmptyContext.INSTANCE;
    }
}
