/*
 * Holds shared layout constants: a NaN offset pair, a transition pair of two shared mappings, a
 * packed spacing value and a fling value.
 */
package unnamed;

public abstract class LayoutDefaults {
    public static final FloatPair unspecifiedOffset = new FloatPair(Float.NaN, Float.NaN);
    public static final LambdaPair defaultTransition;

    static {
        SharedLambdas forward = SharedLambdas.forwardMapping;
        SharedLambdas reverse = SharedLambdas.reverseMapping;
        // read only so that the holder class is initialized here
        LambdaPair sharedPair = PairDefaults.shared;
        defaultTransition = new LambdaPair(forward, reverse);
    }

    public static final long defaultSpacing = FloatMath.packFloats(0.01f, 0.01f);
    /**
     * This must stay after defaultSpacing, because static fields initialize in textual order and
     * this line reads that value.
     */
    public static final ViewPort defaultFling = new ViewPort(DimensionValue.box(defaultSpacing));
}
