/*
 * Shared easing curves: two cubic Bézier curves built from their control points, and a ThrowHelper
 * instance published as LINEAR.
 */
package unnamed;

public abstract class MotionTokens {
    public static final CubicBezierEasing FAST_OUT_SLOW_IN = new CubicBezierEasing(0.4f, 0.0f, 0.2f, 1.0f);
    public static final CubicBezierEasing DECELERATE = new CubicBezierEasing(0.0f, 0.0f, 0.2f, 1.0f);
    public static final ThrowHelper LINEAR;

    static {
        new CubicBezierEasing(0.4f, 0.0f, 1.0f, 1.0f);
        LINEAR = new ThrowHelper();
    }
}
