package unnamed;

/**
 * Copy of kotlin-stdlib collections.builders ListBuilderKt: resetRange and subarrayContentToString, moved unchanged out of UiHelpers2, whose app code calls none of it.
 * The real library is used; this file stays out of the build.
 */
public final class ListBuilderKt {
    /**
     * Nulls the slots from objArr[i] up to, but not including, objArr[i2], dropping their
     * references. Nothing happens when i >= i2.
     */
    public static final void clearRange(Object[] objArr, int i, int i2) {
        while (i < i2) {
            objArr[i] = null;
            i++;
        }
    }

    /**
     * Formats i2 elements starting at objArr[i], for example "[a, b]". An element that is
     * indexedList itself prints as "(this Collection)", so a list containing itself does not
     * recurse forever. The initial capacity allows about three characters per element.
     */
    public static final String arrayToString(Object[] objArr, int i, int i2, IndexedList indexedList) {
        StringBuilder sb = new StringBuilder(i2 * 3 + 2);
        sb.append("[");
        for (int i3 = 0; i3 < i2; i3++) {
            if (i3 > 0) {
                sb.append(", ");
            }
            Object obj = objArr[i + i3];
            if (obj == indexedList) {
                sb.append("(this Collection)");
            } else {
                sb.append(obj);
            }
        }
        return sb.append("]").toString();
    }
}
