package unnamed;

/** Adapter: a shrunk build's holder of layout measure policies; its members are {@link ColumnCalls}'s. */
public final class ColumnPolicies extends ColumnCalls {
    private ColumnPolicies() {
    }
}
