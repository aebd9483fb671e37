/*
 * Measures the single child of a scrolling container along one axis, chosen by vertical. The child
 * is measured with an unbounded scroll axis, and its size is clipped to the incoming constraints.
 * The overflow becomes the scroll range written into the shared FloatDecayState, and the state's
 * current value is clamped into that range. For intrinsics in vertical mode, width queries forward
 * the given height and height queries replace the given width with Integer.MAX_VALUE; horizontal
 * mode mirrors this.
 */
package unnamed;
import kotlin.jvm.functions.Function1;

public final class ScrollLayoutNode extends BaseEventHandler implements IntrinsicMeasureBlock {
    public FloatDecayState state;
    public boolean vertical;

    @Override
    public final int minIntrinsicWidth(IntrinsicMeasureScope scope, Constraints2 measurable, int height) {
        if (vertical) {
            return measurable.minIntrinsicWidth(height);
        }
        return measurable.minIntrinsicWidth(Integer.MAX_VALUE);
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicMeasureScope scope, Constraints2 measurable, int width) {
        if (vertical) {
            return measurable.maxIntrinsicHeight(Integer.MAX_VALUE);
        }
        return measurable.maxIntrinsicHeight(width);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicMeasureScope scope, Constraints2 measurable, int height) {
        if (vertical) {
            return measurable.maxIntrinsicWidth(height);
        }
        return measurable.maxIntrinsicWidth(Integer.MAX_VALUE);
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicMeasureScope scope, Constraints2 measurable, int width) {
        if (vertical) {
            return measurable.minIntrinsicHeight(Integer.MAX_VALUE);
        }
        return measurable.minIntrinsicHeight(width);
    }

    @Override
    public final Measurable measure(MeasureScope scope, Constraints2 measurable, long constraints) {
        SharedUtils.checkInfiniteConstraint(constraints, vertical ? Orientation.Vertical : Orientation.Horizontal);
        boolean isVertical = vertical;
        int maxHeightBound = isVertical ? Integer.MAX_VALUE : ConstraintMath.maxHeight(constraints);
        // The child's bound on the scroll axis is Integer.MAX_VALUE, and on the cross axis it is
        // the incoming maximum.
        AlignedBox layoutOffset = measurable.measure(ConstraintMath.copy(constraints, 0, isVertical ? ConstraintMath.maxWidth(constraints) : Integer.MAX_VALUE, 0, maxHeightBound, 5));
        int width = layoutOffset.x;
        int maxWidth = ConstraintMath.maxWidth(constraints);
        if (width > maxWidth) {
            width = maxWidth;
        }
        int height = layoutOffset.y;
        int maxHeight = ConstraintMath.maxHeight(constraints);
        if (height > maxHeight) {
            height = maxHeight;
        }
        // The range is the child's overflow on the scroll axis. A child 1200 tall in a viewport
        // capped at 800 gives height 800 and range 400, while a child that fits gives 0.
        int scrollRange = layoutOffset.y - height;
        int horizontalRange = layoutOffset.x - width;
        if (!vertical) {
            scrollRange = horizontalRange;
        }
        FloatDecayState floatDecayState = state;
        IntState intStateVar = floatDecayState.maxValue;
        IntState animationValue = floatDecayState.animationValue;
        intStateVar.setIntValue(scrollRange);
        SnapshotHandle currentSnapshot = UiHelpers2.currentSnapshot();
        Function1 readObserver = null;
        if (currentSnapshot != null) {
            readObserver = currentSnapshot.getReadObserver();
        }
        // The clamp is written in a writable snapshot taken from the current one, and
        // applyObserver in finally runs even if the write throws, handing back the original
        // snapshot and read observer.
        SnapshotHandle writableSnapshot = UiHelpers2.makeWritable(currentSnapshot);
        try {
            // Continuing the example, a stored value of 500 is lowered to 400, so the position
            // never exceeds the new range.
            if (animationValue.getIntValue() > scrollRange) {
                animationValue.setIntValue(scrollRange);
            }
        } finally {
            UiHelpers2.applyObserver(currentSnapshot, writableSnapshot, readObserver);
        }
        // restingValue receives the viewport size on the scroll axis, which is 800 in the example.
        state.restingValue.setIntValue(vertical ? height : width);
        return scope.layout(
                width,
                height,
                Alignment3.EMPTY,
                new KeyAction(this, scrollRange, layoutOffset, (byte) 1));
    }
}
