package unnamed;

/**
 * Copy of compose-ui internals: androidx.compose.ui.draw.RotateKt.rotate (graphicsLayer with
 * rotationZ, the modifier itself for 0 degrees, as withElevation), moved unchanged out of
 * ReaderComposeUtils, where no app code called it. The real library is used; this file stays out of
 * the build.
 */
public final class RotateKt {
    /**
     * Zero elevation returns the modifier itself, adding nothing to the chain.
     */
    public static final Modifier withElevation(Modifier modifier, float f) {
        if (f == 0.0f) {
            return modifier;
        }
        return androidx.compose.ui.graphics.a.b(modifier, 0.0f, 0.0f, f, null, false, 130815);
    }
}
