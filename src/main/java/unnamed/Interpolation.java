/*
 * Provides a clamped interpolation helper. The static block creates interpolators but keeps none.
 */
package unnamed;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

public abstract class Interpolation {

    static {
        new LinearInterpolator();
        new CurveInterpolator(CurveInterpolator.FAST_OUT_SLOW_IN_VALUES);
        new CurveInterpolator();
        new CurveInterpolator(CurveInterpolator.LINEAR_OUT_SLOW_IN_VALUES);
        new DecelerateInterpolator();
    }

    public static float lerpClamped(float a, float b, float alpha, float snapThreshold, float fraction) {
        // Fractions at or below alpha give a, and fractions at or above snapThreshold give b.
        if (fraction <= alpha) {
            return a;
        }
        else if (fraction >= snapThreshold) {
            return b;
        } else {
            // Rescales the fraction to the window from alpha to snapThreshold; alpha 0.2,
            // threshold 0.6 and fraction 0.4 give 0.5.
            float relativeFraction = (fraction - alpha) / (snapThreshold - alpha);
            return Lerp.lerp(b, a, relativeFraction, a);
        }
    }
}
