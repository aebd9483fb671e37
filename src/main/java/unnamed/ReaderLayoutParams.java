/*
 * Adds gravity and anchorIndex to BehaviorLayoutParams. Only the width/height constructor sets
 * gravity to -1; the others leave both fields at 0.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class ReaderLayoutParams extends BehaviorLayoutParams {
    public int gravity;
    public int anchorIndex;

    public ReaderLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public ReaderLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }

    public ReaderLayoutParams(ViewGroup.MarginLayoutParams marginLayoutParams) {
        super(marginLayoutParams);
    }

    public ReaderLayoutParams(int width, int height) {
        super(width, height);
        this.gravity = -1;
        this.anchorIndex = 0;
    }
}
