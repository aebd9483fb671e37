/*
 * Singleton whose applyTo passes a view to PaintUtils.refresh.
 */
package unnamed;

import android.view.View;

public final class ViewHelper {
    public static final ViewHelper INSTANCE = new ViewHelper();

    public final void applyTo(View view) {
        PaintUtils.refresh(view);
    }
}
