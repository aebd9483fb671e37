package unnamed;

/**
 * Adapter: the shrunk build's holder of foundation-layout's Column measure policy
 * ({@code ColumnKt.columnMeasurePolicy}, ChapterItemContent); its members are {@link LayoutCalls}'s.
 */
public final class VerticalLayout extends LayoutCalls {
    private VerticalLayout() {
    }
}
