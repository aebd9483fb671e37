/*
 * Holds one shared Paint with ANTI_ALIAS_FLAG and FILTER_BITMAP_FLAG set.
 */
package unnamed;

import android.graphics.Paint;

public abstract class PaintHolder {
    public static final Paint paint = new Paint(2 | 1);
}
