/*
 * Mutable left/top pair with a kind byte that picks its string form. captureFrom copies an item
 * view's left and top, and toPoint turns them into an android Point. Kind 1 prints a '<', left and
 * a space, and then closes the text through Lerp.closeWithChar with top and '>'; other kinds use
 * Object.toString.
 */
package unnamed;
import android.graphics.Point;

import android.view.View;

public final class ViewBounds {
    public final byte $r8$classId;
    public int left;
    public int top;

    public ViewBounds(int idx, int y, byte b) {
        this.$r8$classId = b;
        this.left = idx;
        this.top = y;
    }

    public void captureFrom(PageViewHolder pageViewHolder) {
        View view = pageViewHolder.itemView;
        this.left = view.getLeft();
        this.top = view.getTop();
        // The right and bottom values are read but not kept; only left and top are stored.
        view.getRight();
        view.getBottom();
    }

    public Point toPoint() {
        return new Point(this.left, this.top);
    }

    @Override
    public String toString() {
        switch (this.$r8$classId) {
            case 1:
                return Lerp.closeWithChar(new StringBuilder("<").append(this.left).append(' '), this.top, '>');
            default:
                return super.toString();
        }
    }

    /**
     * This constructor sets only the kind, so left and top start at 0 until captureFrom or direct
     * assignment.
     */
    public ViewBounds(byte b) {
        this.$r8$classId = b;
    }
}
