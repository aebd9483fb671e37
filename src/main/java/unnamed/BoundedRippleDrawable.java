/*
 * RippleDrawable with a fixed single-color ColorStateList, a ColorDrawable mask when bounded and
 * no mask when unbounded. An unbounded instance reports itself as projected only while its own
 * getDirtyBounds call is running.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;

public final class BoundedRippleDrawable extends RippleDrawable {
    public Integer stateListener;
    public final boolean bounded;
    public boolean projected;
    public RippleColor rippleColor;

    public BoundedRippleDrawable(boolean bounded) {
        super(ColorStateList.valueOf(-16777216), null, bounded ? new ColorDrawable(-1) : null);
        this.bounded = bounded;
    }

    @Override
    public final Rect getDirtyBounds() {
        // projected is set just around the super call and reset afterwards, so isProjected returns
        // true only during that call and only when unbounded.
        if (!this.bounded) this.projected = true;

        Rect rect = super.getDirtyBounds();
        this.projected = false;
        return rect;
    }

    @Override
    public final boolean isProjected() {
        return this.projected;
    }
}
