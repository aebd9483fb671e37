package unnamed;

import android.os.Build;
import android.widget.EdgeEffect;

// Library internals moved unchanged out of ComposeHelpersKt: a copy of androidx.core EdgeEffectCompat (getDistance, onPullDistance); stays out of the build.
public final class EdgeEffectCompat {

    /**
     * EdgeEffect.getDistance exists only from API 31, so older devices always report 0.
     */
    public static float getDistance(EdgeEffect effect) {
        if (Build.VERSION.SDK_INT >= 31) {
            return w61.b(effect);
        }
        return 0.0F;
    }

    public static float onPullDistance(EdgeEffect effect, float deltaDistance, float displacement) {
        if (Build.VERSION.SDK_INT >= 31) {
            return w61.c(effect, deltaDistance, displacement);
        }
        // Below API 31 there is no onPullDistance, so the pull goes to v61.a and the whole
        // deltaDistance is returned.
        v61.a(effect, deltaDistance, displacement);
        return deltaDistance;
    }
}
