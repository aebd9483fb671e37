package unnamed;

/**
 * The class and extras are ignored, and each call returns a new u94.
 */
public final class DisposableFactory implements ji5 {
    @Override
    public final gi5 b(Class cls, xu2 extras) {
        return new u94();
    }
}
