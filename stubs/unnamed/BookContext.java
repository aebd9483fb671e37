package unnamed;

/** Adapter: {@code BookContext.weight(scope, modifier, weight)}, a shrunk holder of {@code RowScope.weight}; see {@link WeightCalls}. */
public final class BookContext extends WeightCalls {
    private BookContext() {
    }
}
