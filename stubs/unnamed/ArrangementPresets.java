package unnamed;

/** Adapter: {@code ArrangementPresets.TOP}, Column's default {@code Arrangement.Top} (see {@link Arrangements}). */
public final class ArrangementPresets {
    private ArrangementPresets() {
    }

    public static final VerticalArrangementValue TOP = Arrangements.Top;
}
