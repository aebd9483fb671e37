/*
 * Adapts a LazyLayoutItem to ItemLayoutProvider by reading size, offsets and prefetch from the
 * item and its owner's state. Scroll offsets count each item as 500 units, added to the owner
 * state's current offset.
 */
package unnamed;
import kotlin.Unit;

public final class ItemLayoutInfo implements ItemLayoutProvider {
    public final LazyLayoutItem itemProvider;

    public ItemLayoutInfo(LazyLayoutItem lazyLayoutItem) {
        this.itemProvider = lazyLayoutItem;
    }

    // Main-axis size of the placeable: the low half of the packed size when vertical, else the high half.
    public final int getMainAxisSize() {
        long j;
        if (this.itemProvider.getItemInfo().orientation == Orientation.Vertical) {
            PlaceableBase placeableBase = this.itemProvider.getItemInfo().placeable;
            j = PackingUtils.packInts(placeableBase.getWidth(), placeableBase.getHeight()) & 0xFFFFFFFFL;
        } else {
            PlaceableBase placeableBase2 = this.itemProvider.getItemInfo().placeable;
            j = PackingUtils.packInts(placeableBase2.getWidth(), placeableBase2.getHeight()) >> 32;
        }
        return (int) j;
    }

    public final float getScrollOffset() {
        LazyLayoutItem item = this.itemProvider;
        // Example: index 3 with a current offset of 40 gives 3*500+40 = 1540.
        return (float) ((item.getItemIndex() * 500) + item.owner.state.getCurrentOffset());
    }

    public final int getPlacementOffset() {
        // End minus start: start 20 and end 80 give 60.
        return -this.itemProvider.getItemInfo().start + this.itemProvider.getItemInfo().end;
    }

    public final float getAnimatedOffset() {
        LazyLayoutItem item = this.itemProvider;
        int value = item.getItemIndex();
        int currentOffset = item.owner.state.getCurrentOffset();
        if (item.isAnimating()) {
            // An animating item reports 100 more than getScrollOffset, so index 3 with offset 40
            // gives 1640 instead of 1540.
            return value * 500 + currentOffset + 100.0f;
        }
        return value * 500 + currentOffset;
    }

    public final CollectionSizeInfo getUnboundedConstraints() {
        return new CollectionSizeInfo(-1, -1);
    }

    public final Object prefetchItem(int i, LoaderContinuation loaderContinuation) {
        Object prefetch = LazyLayoutItem.prefetch(this.itemProvider, i, loaderContinuation);
        // A suspended prefetch returns the marker so the caller's coroutine suspends; any other
        // result is replaced by Unit.
        if (prefetch == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return prefetch;
        }
        return Unit.INSTANCE;
    }
}
