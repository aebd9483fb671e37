package unnamed;

/**
 * Copy of compose-ui-util androidx.compose.ui.util.InlineClassHelperKt.packFloats (two floats' raw bits in one long),
 * moved unchanged out of UiHelpers2, whose app code calls none of it.
 * The real library is used; this file stays out of the build.
 */
public final class InlineClassHelperKt {
    /**
     * f goes in the high 32 bits and f2 in the low 32 bits as raw IEEE bits, so NaN payloads
     * survive. Masking f2 keeps its sign bit out of the high half. For example, packFloats(1f, 2f)
     * is 0x3F80000040000000.
     */
    public static final long packFloats(float f, float f2) {
        long high = Float.floatToRawIntBits(f);
        long packed = Float.floatToRawIntBits(f2) & 0xffffffffL | high << 32;
        int flags = PackedConstants.FLAGS;
        return packed;
    }
}
