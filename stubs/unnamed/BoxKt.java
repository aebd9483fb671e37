package unnamed;

/**
 * Adapter: {@code BoxKt} as MemoryBoardContent calls it (in package unnamed): {@code columnPolicy(arrangement,
 * alignment, composer, changed)}, foundation-layout's {@code ColumnKt.columnMeasurePolicy} (see {@link LayoutCalls}).
 */
public final class BoxKt extends LayoutCalls {
    private BoxKt() {
    }
}
