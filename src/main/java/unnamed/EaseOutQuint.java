/*
 * Interpolator computing 1 + (t − 1)^5, which starts fast and slows into 1.
 */
package unnamed;

import android.view.animation.Interpolator;

public final class EaseOutQuint implements Interpolator {
    @Override // android.view.animation.Interpolator
    public final float getInterpolation(float t) {
        // Example: t = 0.5 gives t3 = −0.5, so −0.03125 + 1 = 0.96875. t = 0 gives 0, and t = 1
        // gives 1.
        float t3 = t - 1.0f;
        return (t3 * t3 * t3 * t3 * t3) + 1.0f;
    }
}
