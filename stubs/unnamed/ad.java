package unnamed;

import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

/**
 * Adapter: {@code ad.b} (shrunk merged holder) -> compose-animation-core
 * {@code animateFloatAsState(targetValue, animationSpec, visibilityThreshold, label, finishedListener)};
 * the Java calls pass no threshold/listener and default them in the mask (20), as the real function numbers them.
 */
@SuppressWarnings({"checkstyle:TypeName", "rawtypes", "unchecked"})
public final class ad {
    private ad() {
    }

    public static State b(float targetValue, AnimationSpec animationSpec, String label, Composer composer, int changed,
            int defaults) {
        return AnimateAsStateKt.animateFloatAsState(targetValue, animationSpec, 0.01f, label, null, composer, changed,
                defaults | 4 | 16);
    }
}
