/*
 * Exposes a pager's item count, first visible index and position through ItemPositionSource,
 * reading fresh layout info on each call.
 */
package unnamed;

public final class PagerAdapter implements ItemPositionSource {
    public final LazyLayoutItem pager;

    public PagerAdapter(LazyLayoutItem lazyLayoutItem) {
        this.pager = lazyLayoutItem;
    }

    @Override
    public final int getCount() {
        return this.pager.getLayoutInfo().totalItemsCount;
    }

    @Override
    public final int getFirstIndex() {
        // Reads the first entry of visibleItems; hasItems tells whether that list is non-empty.
        return ((VisibleItem) ListUtils.first(this.pager.getLayoutInfo().visibleItems)).index;
    }

    @Override
    public final void clearPending() {
        Remeasurer remeasurement = this.pager.remeasurement;
        // With no remeasurer attached, this does nothing.
        if (remeasurement != null) {
            remeasurement.forceRemeasure();
        }
    }

    @Override
    public final boolean hasItems() {
        return !this.pager.getLayoutInfo().visibleItems.isEmpty();
    }

    @Override
    public final int getPosition() {
        return this.pager.getFirstVisibleIndex();
    }
}
