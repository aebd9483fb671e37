package unnamed;

/**
 * Copy of compose-ui LayoutModifierNodeKt.invalidateMeasurement, moved unchanged out of UiHelpers3, whose app code calls none of it.
 * The real library is used; this file stays out of the build.
 */
public final class LayoutModifierNodeKt {
    public static final void requestRemeasure(IntrinsicMeasureBlock intrinsicMeasureBlock) {
        LayoutSupport.nodeOf(intrinsicMeasureBlock).invalidateMeasurement();
    }
}
