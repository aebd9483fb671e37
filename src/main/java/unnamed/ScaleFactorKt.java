package unnamed;

/**
 * Copy of compose-ui ScaleFactorKt.times(Size, ScaleFactor), moved unchanged out of UiHelpers2, whose app code calls none of it.
 * The real library is used; this file stays out of the build.
 */
public final class ScaleFactorKt {
    /**
     * x of the packed size is multiplied by the float in the high 32 bits of the scale, and y by
     * the float in the low 32 bits. A size of (10, 20) with a scale of (2, 0.5) gives (20, 10). An
     * unspecified scale factor is an illegal state.
     */
    public static final long scaleSize(long j, long j2) {
        float unpackX = BlockCoordinate.unpackX(j);
        long unspecified = PackedConstants.UNSPECIFIED;
        if (j2 == unspecified) {
            ErrorReporter.illegalState("ScaleFactor is unspecified");
            throw null;
        }
        float scaledX = Float.intBitsToFloat((int) (j2 >> 32)) * unpackX;
        float unpackY = BlockCoordinate.unpackY(j);
        if (j2 == unspecified) {
            ErrorReporter.illegalState("ScaleFactor is unspecified");
            throw null;
        }
        return ReaderComposeUtils.packFloats(scaledX, Float.intBitsToFloat((int) (j2 & 0xffffffffL)) * unpackY);
    }
}
