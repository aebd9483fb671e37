/*
 * Lets a View consume system window insets given as a Rect, then writes the insets left over back
 * into that same Rect. outInsets receives the part the view consumes locally, as filled in by
 * View.computeSystemWindowInsets.
 */
package unnamed;

import android.graphics.Insets;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowInsets;

public abstract class InsetsHelper {
    public static void computeSystemInsets(View view, Rect contentInsets, Rect outInsets) {
        WindowInsets build = new WindowInsets.Builder().setSystemWindowInsets(Insets.of(contentInsets)).build();
        Insets systemWindowInsets = view.computeSystemWindowInsets(build, outInsets).getSystemWindowInsets();
        contentInsets.set(systemWindowInsets.left, systemWindowInsets.top, systemWindowInsets.right, systemWindowInsets.bottom);
    }
}
