/*
 * Default offset clamping and animation spec backed by DefaultValues.
 */
package unnamed;

public interface ScrollOffsetSpec {
    public static final DefaultValues helper = DefaultValues.instance;

    default float clampOffset(float f, float f2, float f3) {
        helper.getClass();
        // A span [f, f+f2] inside [0, f3] needs no shift; overflowing one edge returns the smaller
        // signed excess (f=-10, f2=50, f3=100 gives -10), and overflowing both gives 0.
        float f4 = f + f2;
        if (f >= 0.0f && f4 <= f3) {
            return 0.0f;
        }
        if (f >= 0.0f || f4 <= f3) {
            float abs = Math.abs(f);
            float f5 = f4 - f3;
            return abs < Math.abs(f5) ? f : f5;
        }
        return 0.0f;
    }

    default DecayAnimation springSpec() {
        helper.getClass();
        return DefaultValues.defaultPadding;
    }
}
