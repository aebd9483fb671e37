package unnamed;

/** Adapter: {@code VerticalAlignments}, a shrunk holder of row alignments (values from {@link Alignments}). */
public final class VerticalAlignments {
    private VerticalAlignments() {
    }

    public static final VerticalAlignmentValue verticalBiasCenter = Alignments.CenterVertically;
    public static final VerticalAlignmentValue verticalBiasTop = Alignments.Top;
}
