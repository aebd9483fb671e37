package unnamed;

/**
 * Copy of compose-foundation LazyLayoutItemProviderKt.findIndexByKey, moved unchanged out of UiHelpers2, whose app code calls none of it.
 * The real library is used; this file stays out of the build.
 */
public final class LazyLayoutItemProviderKt {
    /**
     * Treats i as the last known index of the item with key obj. i is returned unchanged when obj
     * is null, the list is empty, the item at i still has that key, or the key is no longer
     * present. Otherwise the key's new index is returned.
     */
    public static final int findIndexOfKey(int i, LazyItems lazyItems, Object obj) {
        if (obj == null || lazyItems.getItemCount() == 0
                || (i < lazyItems.getItemCount() && obj.equals(lazyItems.getKey(i)))) {
            return i;
        }
        int index = lazyItems.getIndex(obj);
        if (index != -1) {
            return index;
        }
        return i;
    }
}
