package unnamed;

import androidx.compose.ui.util.MathHelpersKt;

/**
 * Adapter: {@code AbstractPath.lerp(start, stop, fraction)} -> compose-ui-util {@code lerp}
 * (ContentLambda7's gradient stops along a mockup clip).
 */
public final class AbstractPath {
    private AbstractPath() {
    }

    public static float lerp(float start, float stop, float fraction) {
        return MathHelpersKt.lerp(start, stop, fraction);
    }
}
