package unnamed;

/**
 * Adapter: the shrunk build's holder of foundation-layout's Row (and, by its callers' argument types,
 * Column) measure policies; its members are {@link LayoutCalls}'s.
 */
public final class ColumnLayout extends LayoutCalls {
    private ColumnLayout() {
    }
}
