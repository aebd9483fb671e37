package unnamed;

/**
 * Copy of androidx-collection internals: androidx.collection.internal.ContainerHelpersKt
 * (binarySearch(int[], size, value) and binarySearch(long[], size, value)), moved unchanged out of
 * ReaderUtils, where no app code called them. The real library is used; this file stays out of the
 * build.
 */
public final class ContainerHelpersKt {
    /**
     * Searches only the first size elements, which must be sorted. A miss returns ~insertionPoint:
     * in [2, 5, 9], 6 gives ~2 = −3.
     */
    public static final int binarySearchInts(int size, int value, int[] values) {
        int high = size - 1;
        int low = 0;
        while (low <= high) {
            int mid = low + high >>> 1;
            int midValue = values[mid];
            if (midValue < value) {
                low = mid + 1;
                continue;
            }
            if (midValue <= value) {
                return mid;
            }
            high = mid - 1;
        }
        return ~low;
    }

    /**
     * Same contract as binarySearchInts, for longs.
     */
    public static final int binarySearchLongs(long[] values, int size, long value) {
        int high = size - 1;
        int low = 0;
        while (low <= high) {
            int mid = low + high >>> 1;
            long midValue = values[mid];
            if (midValue < value) {
                low = mid + 1;
                continue;
            }
            if (midValue <= value) {
                return mid;
            }
            high = mid - 1;
        }
        return ~low;
    }
}
