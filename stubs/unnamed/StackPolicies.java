package unnamed;

/** Adapter: a shrunk build's holder of layout measure policies; its members are {@link LayoutCalls}'s. */
public final class StackPolicies extends LayoutCalls {
    private StackPolicies() {
    }
}
