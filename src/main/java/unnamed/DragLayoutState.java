/*
 * Keeps a scroll offset and its upper limit as float states, along with the last seen bounds and
 * an orientation state. update recomputes the limit from the content and viewport sizes. When the
 * origin of the bounds changed, it scrolls the offset to reveal them. It then clamps the offset
 * into range.
 */
package unnamed;

public final class DragLayoutState {

    public Rect2 bounds = Rect2.Zero;

    public long selection = TextRangeUtils.UNSET;

    public final FloatAnimState offset;

    public final FloatAnimState maxOffset;

    public final ReaderPreferences orientationState;

    public static final PointerInputEvent DEFAULT_EVENT = ArchiveNames.combine(StiffnessValues.DEFAULT, DampingValues.DEFAULT);

    public DragLayoutState(Orientation orientation, float initialOffset) {
        int base = LayoutConstants.BASE;
        this.offset = new FloatAnimState(initialOffset);
        this.maxOffset = new FloatAnimState(0.0f);
        this.orientationState = MutableStates.createMutableState(orientation, SettingsMerger.structuralEqualityPolicy);
    }

    // scrolls the offset so that newly changed bounds are visible, then keeps it within [0, contentSize - viewportSize]
    public final void update(Orientation orientation, Rect2 rect2, int viewportSize, int contentSize) {
        // E.g. content 300 and viewport 100 give a limit of 200.
        float max = contentSize - viewportSize;
        this.maxOffset.setValue(max);
        float left = rect2.left;
        float top = rect2.top;
        // Only a change of left or top moves the offset; new bounds with the same origin only
        // update the limit and clamp.
        if (left != this.bounds.left || top != this.bounds.top) {
            boolean vertical = false;
            if (orientation == Orientation.Vertical) {
                vertical = true;
            }
            float itemStart = vertical ? top : left;
            float itemEnd = vertical ? rect2.bottom : rect2.right;
            float visibleEnd = this.offset.getValue() + viewportSize;
            float delta = 0.0f;
            // With offset 50 and viewport 100 the visible span is 50..150. An item at 140..180
            // gives delta 30 so its end is shown, and one at 20..60 gives delta -30 so its start
            // is shown. An item taller than the viewport that starts above the offset is aligned
            // by its end.
            if (itemEnd > visibleEnd || (itemStart < this.offset.getValue() && itemEnd - itemStart > viewportSize)) {
                delta = itemEnd - visibleEnd;
            } else if (itemStart < this.offset.getValue() && itemEnd - itemStart <= viewportSize) {
                delta = itemStart - this.offset.getValue();
            }
            this.offset.setValue(this.offset.getValue() + delta);
            this.bounds = rect2;
        }
        FloatAnimState floatAnimState = this.offset;
        floatAnimState.setValue(MathUtils.clamp(floatAnimState.getValue(), 0.0f, max));
    }
}
