package unnamed;

/**
 * Shared no-op content. Every argument is ignored and null is always returned.
 */
public final class NullFunction3 implements ComposableFunction3 {
    public static final NullFunction3 INSTANCE = new NullFunction3();

    @Override
    public final Void invoke(Object receiver, Object composer, Object changed) {
        return null;
    }
}
