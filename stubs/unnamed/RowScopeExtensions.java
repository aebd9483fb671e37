package unnamed;

/** Adapter: a shrunk build's holder of {@code RowScope.weight}; its member is {@link WeightCalls}'s. */
public final class RowScopeExtensions extends WeightCalls {
    private RowScopeExtensions() {
    }
}
