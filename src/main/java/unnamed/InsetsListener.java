/*
 * Callback that receives a view together with an InsetsCompat value and returns an InsetsCompat
 * result.
 */
package unnamed;

import android.view.View;

public interface InsetsListener {
    InsetsCompat onApplyInsets(View view, InsetsCompat insets);
}
