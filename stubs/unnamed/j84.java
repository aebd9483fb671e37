package unnamed;

/** Adapter: {@code j84}, the shrunk name of foundation-layout's RowKt: {@code b(arrangement, alignment, composer, changed)} is {@code rowMeasurePolicy} ({@link LayoutCalls}). */
public final class j84 extends LayoutCalls {
    private j84() {
    }
}
