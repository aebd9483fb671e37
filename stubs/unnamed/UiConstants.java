package unnamed;

/** Adapter: {@code UiConstants}, a shrunk holder of {@code Alignment} constants (values from {@link Alignments}). */
public final class UiConstants {
    private UiConstants() {
    }

    public static final AlignmentValue TOP_START = Alignments.TopStart;
    public static final AlignmentValue TOP_END = Alignments.TopEnd;
    public static final AlignmentValue CENTER_START = Alignments.CenterStart;
    public static final AlignmentValue CENTER = Alignments.Center;
    public static final AlignmentValue BOTTOM_START = Alignments.BottomStart;
    public static final AlignmentValue BOTTOM_CENTER = Alignments.BottomCenter;
    public static final AlignmentValue BOTTOM_END = Alignments.BottomEnd;
}
