package unnamed;

/** Adapter: {@code RectHelper}'s alignment constants (values from {@link Alignments}). */
public final class RectHelper {
    private RectHelper() {
    }

    public static final VerticalAlignmentValue verticalBiasCenter = Alignments.CenterVertically;
    /** Column's default horizontal alignment. */
    public static final HorizontalAlignmentValue columnAlignment = Alignments.Start;
    /** Box's default content alignment. */
    public static final AlignmentValue boxAlignment = Alignments.TopStart;
}
