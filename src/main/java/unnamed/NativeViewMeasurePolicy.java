/*
 * Measures and places a wrapped Android View as a Compose layout. In measure, the constraints and
 * the view's layout params are turned into MeasureSpecs through MeasureSpecs.childSpec. The view
 * is measured and its measured size becomes the layout size. The intrinsic queries measure with an
 * unspecified spec on the queried axis and report the resulting size; min and max variants compute
 * it identically. Every call re-measures the view, so its measured size always reflects the most
 * recent call.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public final class NativeViewMeasurePolicy implements MeasurePolicy {
    public final NativeView view;
    public final ConfigType drawer;

    public NativeViewMeasurePolicy(NativeView view, ConfigType drawer) {
        this.view = view;
        this.drawer = drawer;
    }

    @Override
    public int minIntrinsicWidth(LayoutScope scope, List measurables, int height) {
        // Size 0 with mode 0 is MeasureSpec.UNSPECIFIED, so width is unbounded while height is
        // limited by the given height and the layout params.
        int loose0 = View.MeasureSpec.makeMeasureSpec(0, 0);
        int hSpec = MeasureSpecs.childSpec(0, height, view.getLayoutParams().height);
        view.measure(loose0, hSpec);
        return view.getMeasuredWidth();
    }

    @Override
    public MeasureResult measure(MeasureScope scope, List measurables, long constraints) {
        // With no children, the layout takes the minimum constraint size and its placement draws
        // nothing.
        int childCount = view.getChildCount();
        Alignment3 noAlignmentLines = Alignment3.INSTANCE;
        if (childCount == 0) {
            return scope.layout(
                    ConstraintsHelper.minWidth(constraints),
                    ConstraintsHelper.minHeight(constraints),
                    noAlignmentLines,
                    StaticLambdas.emptyPlacement
            );
        }
        // A non-zero minimum is pushed onto the first child as its minimum width. A zero minimum
        // leaves the child's existing minimum untouched.
        if (ConstraintsHelper.minWidth(constraints) != 0) {
            view.getChildAt(0).setMinimumWidth(
                    ConstraintsHelper.minWidth(constraints));
        }
        if (ConstraintsHelper.minHeight(constraints) != 0) {
            view.getChildAt(0).setMinimumHeight(
                    ConstraintsHelper.minHeight(constraints));
        }
        // Each axis combines that axis's min and max constraint with the layout param for the same
        // axis.
        int widthSpec = MeasureSpecs.childSpec(
                ConstraintsHelper.minWidth(constraints),
                ConstraintsHelper.maxWidth(constraints),
                view.getLayoutParams().width
        );
        int heightSpec = MeasureSpecs.childSpec(
                ConstraintsHelper.minHeight(constraints),
                ConstraintsHelper.maxHeight(constraints),
                view.getLayoutParams().height
        );
        view.measure(widthSpec, heightSpec);
        // The placement lambda (tag 1) receives both the view and the drawer, so placing happens
        // with the freshly measured size.
        return scope.layout(
                view.getMeasuredWidth(),
                view.getMeasuredHeight(),
                noAlignmentLines,
                new PlacementLambda(view, drawer, (byte) 1)
        );
    }

    @Override
    public int maxIntrinsicWidth(LayoutScope scope, List measurables, int height) {
        int loose0 = View.MeasureSpec.makeMeasureSpec(0, 0);
        int hSpec = MeasureSpecs.childSpec(0, height, view.getLayoutParams().height);
        view.measure(loose0, hSpec);
        return view.getMeasuredWidth();
    }

    @Override
    public int minIntrinsicHeight(LayoutScope scope, List measurables, int width) {
        // Mirrors the width queries: width is limited by the given width, and height is left
        // UNSPECIFIED.
        int wSpec = MeasureSpecs.childSpec(0, width, view.getLayoutParams().width);
        int loose0 = View.MeasureSpec.makeMeasureSpec(0, 0);
        view.measure(wSpec, loose0);
        return view.getMeasuredHeight();
    }

    @Override
    public int maxIntrinsicHeight(LayoutScope scope, List measurables, int width) {
        int wSpec = MeasureSpecs.childSpec(0, width, view.getLayoutParams().width);
        int loose0 = View.MeasureSpec.makeMeasureSpec(0, 0);
        view.measure(wSpec, loose0);
        return view.getMeasuredHeight();
    }
}
