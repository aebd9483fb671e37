package unnamed;

/** Adapter: a shrunk build's holder of layout measure policies; its members are {@link RowCalls}'s. */
public final class RowPolicies extends RowCalls {
    private RowPolicies() {
    }
}
