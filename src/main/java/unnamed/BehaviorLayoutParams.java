/*
 * Layout params that extend margin params with a per-child holder, a bounds Rect and two flags.
 * Every constructor creates its own Rect.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class BehaviorLayoutParams extends ViewGroup.MarginLayoutParams {
    /**
     * Starts null in every constructor, including the copying one.
     */
    public PageViewHolder behavior;
    public final Rect bounds;
    /**
     * Both flags take these defaults in every constructor; the copying constructor does not take
     * them from its source.
     */
    public boolean enabled = true;
    public boolean pinned = false;

    public BehaviorLayoutParams(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        this.bounds = new Rect();
    }

    public BehaviorLayoutParams(int width, int height) {
        super(width, height);
        this.bounds = new Rect();
    }

    public BehaviorLayoutParams(ViewGroup.MarginLayoutParams src) {
        super(src);
        this.bounds = new Rect();
    }

    public BehaviorLayoutParams(ViewGroup.LayoutParams src) {
        super(src);
        this.bounds = new Rect();
    }

    public BehaviorLayoutParams(BehaviorLayoutParams copy) {
        // Copies only width and height, not margins.
        super((ViewGroup.LayoutParams) copy);
        this.bounds = new Rect();
    }
}
