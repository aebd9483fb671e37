package unnamed;

import android.graphics.Rect;
import android.view.View;

/**
 * The layout half of ReaderSchemaDelegate, moved here under its own name: the shrunk build merged
 * RecyclerView's OrientationHelper into the Room schema delegate. Copy of recyclerview internals;
 * it stays out of the build (androidx.recyclerview's own OrientationHelper is the real one).
 */
public abstract class OrientationHelper {
    public int lastLayoutStart;
    public final Object tmpRect;
    public final Object host;

    /**
     * Layout form: tmpRect holds a Rect and host holds the LayoutManager.
     */
    public OrientationHelper(LayoutManager host) {
        // Integer.MIN_VALUE is the starting value in the layout form, set before any layout has
        // run.
        this.lastLayoutStart = Integer.MIN_VALUE;
        this.tmpRect = new Rect();
        this.host = host;
    }

    // orientation 0 and 1 each get their own helper variant, anything else is rejected
    public static OrientationHelper createOrientationHelper(LayoutManager layoutManager, int orientation) {
        if (orientation != 0) {
            if (orientation == 1) {
                return new OrientationHelperImpl(layoutManager, (byte) 1);
            }
            // The null return is reached only if fail returns normally, so a caller passing an
            // orientation other than 0 or 1 must not rely on getting a helper back.
            ThrowHelper.fail("invalid orientation");
            return null;
        }
        return new OrientationHelperImpl(layoutManager, (byte) 0);
    }

    /**
     * Layout form: subclasses measure along a single axis, chosen when createOrientationHelper
     * builds them with 0 or 1.
     */
    public abstract void offsetChildren(int amount);

    public abstract int getStartAfterPadding();

    public abstract int getEndAfterPadding();

    public abstract int getEnd();

    /**
     * Size of the view along this helper's axis, decorations included.
     */
    public abstract int getDecoratedMeasurement(View view);

    /**
     * The same measurement taken along the other axis.
     */
    public abstract int getDecoratedMeasurementInOther(View view);

    public abstract int getDecoratedEnd(View view);

    public abstract int getDecoratedStart(View view);

    public abstract int getEndPadding();

    public abstract int getMode();

    public abstract int getTotalSpace();

    public abstract int getModeInOther();

    public abstract int getTransformedEndWithDecoration(View view);

    public abstract int getTransformedStartWithDecoration(View view);
}
