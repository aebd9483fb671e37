package unnamed;

/** Adapter: {@code SpacingRules}, a shrunk build's holder of {@code Arrangement} constants (see {@link Arrangements}). */
public final class SpacingRules {
    private SpacingRules() {
    }

    /** Arrangement.Top, Column's default. */
    public static final VerticalArrangementValue verticalTop = Arrangements.Top;
    /** Arrangement.Start, Row's default. */
    public static final HorizontalArrangementValue horizontalStart = Arrangements.Start;
}
