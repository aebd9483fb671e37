package unnamed;

/** Adapter: a shrunk build's holder of layout measure policies; its members are {@link LayoutCalls}'s. */
public final class RowMeasurementHelper extends LayoutCalls {
    private RowMeasurementHelper() {
    }
}
