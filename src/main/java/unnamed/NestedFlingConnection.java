/*
 * Lets a sheet take part in nested scrolling through its anchored drag state. Before a child
 * scrolls, upward drags from source 1 move the sheet's offset first. After the child, leftover
 * drag from source 1 moves it in either direction. Both report how far the offset actually
 * changed. Fling velocity goes to onDelta: upward flings before the child while the sheet sits
 * past its minimum anchor, and all remaining velocity after the child.
 */
package unnamed;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class NestedFlingConnection implements NestedScrollHandler {
    public final SheetState state;
    public final Function1 onDelta;

    public NestedFlingConnection(SheetState sheetState, Function1 function1) {
        this.state = sheetState;
        this.onDelta = function1;
    }

    @Override
    public final Object onPreFling(long j, Continuation continuation) {
        AnchoredDragState draggableState = this.state.anchoredDraggableState;
        float f = draggableState.requireOffset();
        float c = draggableState.getAnchors().minAnchor();
        float c2 = PackedOffsetKt.getY(j);
        // Takes the whole fling only when y is negative and the current offset lies beyond the
        // minimum anchor. Otherwise it returns 0, which leaves all the velocity to the child.
        if (!(c2 < 0.0f) || !(f > c)) {
            j = 0L;
        } else {
            this.onDelta.invoke(new Float(c2));
        }
        return new PackedOffsetKt(j);
    }

    @Override
    public final long onPreScroll(int i, long j) {
        float delta = DimensionValue.getY(j);
        // Only upward drags are consumed before the child scrolls.
        if (!(delta < 0.0f) || i != 1) {
            return 0L;
        }
        AnchoredDragState draggableState = this.state.anchoredDraggableState;
        float e = draggableState.newOffsetForDelta(delta);
        FloatAnimation floatAnimation = draggableState.offset;
        // A NaN offset counts as 0, so in that case the reported consumption is the whole new
        // offset.
        float previousOffset = Float.isNaN(floatAnimation.getFloatValue()) ? 0.0f : floatAnimation.getFloatValue();
        floatAnimation.setFloatValue(e);
        // Reports the real change, not the requested delta. For example, a move from 300 to 250
        // packs (0, -50); x is never consumed.
        return ComposeUtils3.packFloats(0.0f, e - previousOffset);
    }

    @Override
    public final Object onPostFling(long j, long j2, Continuation continuation) {
        // All remaining velocity goes to onDelta and is reported back as fully consumed.
        this.onDelta.invoke(new Float(PackedOffsetKt.getY(j2)));
        return new PackedOffsetKt(j2);
    }

    @Override
    public final long onPostScroll(long j, int i, long j2) {
        // Only source 1 is handled; any other source consumes nothing.
        if (i != 1) {
            return 0L;
        }
        AnchoredDragState draggableState = this.state.anchoredDraggableState;
        float e = draggableState.newOffsetForDelta(DimensionValue.getY(j2));
        FloatAnimation floatAnimation = draggableState.offset;
        float previousOffset = Float.isNaN(floatAnimation.getFloatValue()) ? 0.0f : floatAnimation.getFloatValue();
        floatAnimation.setFloatValue(e);
        return ComposeUtils3.packFloats(0.0f, e - previousOffset);
    }
}
