/*
 * Picks a window insets animation implementation by API level. Version 30 and later use the
 * platform animation and callback. Earlier versions use a base implementation, and setCallback
 * keeps the matching apply-insets listener in a view tag.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

import com.brabenia.reader.trial.R;

public final class InsetsAnimationCompat {

    public InsetsAnimationImpl impl;

    public InsetsAnimationCompat(int i, Interpolator interpolator, long j) {
        if (Build.VERSION.SDK_INT >= 30) {
            this.impl = new InsetsAnimationImpl30(ApiHelper30.createAnimation(i, interpolator, j));
        } else {
            this.impl = new InsetsAnimationImplBase(interpolator, j);
        }
    }

    public static void setCallback(View view, InsetsAnimationListener listener) {
        int i = Build.VERSION.SDK_INT;
        if (i >= 30) {
            // A null listener passes null to the platform, which removes any callback set earlier.
            view.setWindowInsetsAnimationCallback(listener != null ? new InsetsAnimationCallback(listener) : null);
            return;
        }
        PathInterpolator pathInterpolator = InsetsAnimationImplBase.INTERPOLATOR;
        // An apply-insets listener already recorded under tag_on_apply_window_listener takes
        // precedence. In that case the compat listener is only stored in its tag and never
        // installed.
        Object prevListener = view.getTag(R.id.tag_on_apply_window_listener);
        // Removing the callback clears its tag. The view's apply-insets listener is reset only
        // when no other listener is recorded.
        if (listener == null) {
            view.setTag(R.id.tag_window_insets_animation_callback, null);
            if (prevListener == null) {
                view.setOnApplyWindowInsetsListener(null);
            }
        } else {
            InsetsApplyListener compatListener = new InsetsApplyListener(view, listener);
            view.setTag(R.id.tag_window_insets_animation_callback, compatListener);
            // Only install the listener when no other apply-insets listener is registered.
            if (prevListener == null) {
                view.setOnApplyWindowInsetsListener(compatListener);
            }
        }
    }
}
