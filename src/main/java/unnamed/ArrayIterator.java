/*
 * A list iterator over either a slice of an Object array (kind 0) or one element (kind 1), with
 * the position and bounds kept by PersistentIteratorBase. In both directions hasNext or
 * hasPrevious is checked first, and ThrowHelper.throwNoSuchElement is called when the check fails.
 */
package unnamed;

public final class ArrayIterator extends PersistentIteratorBase {
    /**
     * Fixed by the constructor used: 0 for the array constructor and 1 for the single-element one.
     * next and previous treat any non-zero value like 1.
     */
    public final byte kind;
    // An Object[] for kind 0, the single element for kind 1.
    public final Object array;

    public ArrayIterator(Object[] items, int i, int size) {
        super(i, size);
        this.kind = 0;
        this.array = items;
    }

    @Override
    public final Object next() {
        Object result = null;
        switch (this.kind) {
            case 0:
                if (hasNext()) {
                    // Reads, then advances: from index 2, next returns items[2] and leaves index
                    // at 3.
                    result = ((Object[]) this.array)[index++];
                } else {
                    ThrowHelper.throwNoSuchElement();
                }
                return result;
            default:
                if (hasNext()) {
                    // The same element is returned at every valid position; only the index moves.
                    index++;
                    result = this.array;
                } else {
                    ThrowHelper.throwNoSuchElement();
                }
                return result;
        }
    }

    @Override
    public final Object previous() {
        Object result = null;
        switch (this.kind) {
            case 0:
                if (hasPrevious()) {
                    // Steps back, then reads, so a previous right after next returns the same
                    // element, items[2] in the example above.
                    result = ((Object[]) this.array)[--index];
                } else {
                    ThrowHelper.throwNoSuchElement();
                }
                return result;
            default:
                if (hasPrevious()) {
                    index--;
                    result = this.array;
                } else {
                    ThrowHelper.throwNoSuchElement();
                }
                return result;
        }
    }

    public ArrayIterator(int i, Object element) {
        super(i, 1);
        this.kind = 1;
        this.array = element;
    }
}
