package unnamed;

/**
 * Copy of kotlin-stdlib AbstractList.Companion's index checks, moved unchanged out of UiHelpers3, whose app code calls none of it.
 * The real library is used; this file stays out of the build.
 */
public final class AbstractListCompanion {
    public static final void checkElementIndex(int index, int size) {
        if (index >= 0 && index < size) {
            return;
        }
        Errors.indexOutOfBounds(Messages.format("index: ", index, size, ", size: "));
    }

    public static final void checkPositionIndex(int index, int size) {
        if (index >= 0 && index <= size) {
            return;
        }
        Errors.indexOutOfBounds(Messages.format("index: ", index, size, ", size: "));
    }

    public static final void checkRangeIndexes(int fromIndex, int toIndex, int size) {
        if (fromIndex >= 0 && toIndex <= size) {
            if (fromIndex <= toIndex) {
                return;
            }
            Errors.illegalArgument(Messages.format("fromIndex: ", fromIndex, toIndex, " > toIndex: "));
            return;
        }
        Errors.indexOutOfBoundsWithSize(MessageBuilder.join("fromIndex: ", ", toIndex: ", fromIndex, ", size: ", toIndex),
                size);
    }
}
