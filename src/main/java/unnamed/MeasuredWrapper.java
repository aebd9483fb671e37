/*
 * Measurable that passes alignment lines, placement, placeable scope and size straight to a
 * wrapped delegate. Alongside the delegate it carries list-layout data: the list state, an item
 * index, an expanded flag, a scroll fraction, a reverse flag, padding before and after the
 * content, viewport and axis sizes, and an orientation. index, expanded and scrollFraction are the
 * only fields that can change after construction.
 */
package unnamed;

import androidx.compose.ui.layout.Measurable;

import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function1;

public final class MeasuredWrapper implements Measurable {
    public final ListState state;
    public int index;
    public boolean expanded;
    public float scrollFraction;
    public final boolean reverseLayout;
    public final Function1 density;
    public final List items;
    public final int beforeContentPadding;
    public final int afterContentPadding;
    public final int viewportSize;
    public final Orientation orientation;
    public final int crossAxisSize;
    public final int mainAxisSize;
    public final Measurable delegate;

    /**
     * The constructor's parameter order differs from the field order: the delegate is the fifth
     * argument and the reverse flag the sixth.
     */
    public MeasuredWrapper(ListState listState, int i, boolean z, float f, Measurable measurable, boolean z2, int i2, Function1 function1, List list, int i3, int i4, int i5, Orientation orientation, int i6, int i7) {
        this.state = listState;
        this.index = i;
        this.expanded = z;
        this.scrollFraction = f;
        this.reverseLayout = z2;
        this.density = function1;
        this.items = list;
        this.beforeContentPadding = i3;
        this.afterContentPadding = i4;
        this.viewportSize = i5;
        this.orientation = orientation;
        this.crossAxisSize = i6;
        this.mainAxisSize = i7;
        this.delegate = measurable;
    }

    /**
     * Each Measurable method returns the delegate's answer unchanged, and none of them reads the
     * list-layout fields, so those fields only matter to code that reads them from this object.
     */
    @Override // unnamed.Measurable
    public final Map getAlignmentLines() {
        return this.delegate.getAlignmentLines();
    }

    @Override // unnamed.Measurable
    public final void placeChildren() {
        this.delegate.placeChildren();
    }

    @Override // unnamed.Measurable
    public final Function1 getPlaceableScope() {
        return this.delegate.getPlaceableScope();
    }

    @Override // unnamed.Measurable
    public final int getHeight() {
        return this.delegate.getHeight();
    }

    @Override // unnamed.Measurable
    public final int getWidth() {
        return this.delegate.getWidth();
    }
}
