/*
 * Keeps a stack of BaseEventHandler items, with a packed priority for each slot, and exposes it
 * through the List interface. Add, remove, set, sort and the bulk mutators throw
 * UnsupportedOperationException; only withItem and clear change the contents. withItem pushes an
 * item, drops every slot above it, runs a block and then moves topIndex back, but size still
 * counts the pushed entries, so slots from topIndex + 1 to size - 1 stay readable until the next
 * push or clear. findMinimum scans exactly that leftover range.
 */
package unnamed;
import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.function.UnaryOperator;

public final class ReadOnlyItemList implements List, KMappedMarker {
    /**
     * Grows in steps of 16; every slot at index size or above is null.
     */
    public Object[] items;
    /**
     * Parallel to items; findMinimum reads each entry as a float in the high 32 bits and a flag in
     * the low 32 bits.
     */
    public long[] priorities;
    public int size;
    /**
     * Set to true on construction and by clear.
     */
    public boolean isDirty;
    /**
     * Index of the current top slot; -1 means the stack is empty.
     */
    public int topIndex;

    public ReadOnlyItemList() {
        this.items = new Object[16];
        this.priorities = new long[16];
        this.topIndex = -1;
        this.isDirty = true;
    }

    @Override
    public final void add(int i, Object o) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean addAll(int i, Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    /**
     * Example: with the initial capacity of 16 and topIndex 15, the push moves to 16 and both
     * arrays grow to 32. truncate then discards slots above the new top, and restoring
     * prevTopIndex after the block leaves size at the pushed depth.
     */
    public final void withItem(BaseEventHandler item, float f, boolean z, NoArgAction block) {
        int prevTopIndex = topIndex;
        int topIndex2 = topIndex + 1;
        topIndex = topIndex2;
        if (topIndex2 >= items.length) {
            int capacity = items.length + 16;
            items = Arrays.copyOf(items, capacity);
            priorities = Arrays.copyOf(priorities, capacity);
        }
        items[topIndex] = item;
        priorities[topIndex] = PageTurnUtils.packFloatAndFlag(f, z);
        truncate();
        block.invoke();
        topIndex = prevTopIndex;
    }

    public final long findMinimum() {
        // Starts at +infinity with a false flag, so an empty range returns that value.
        long min = PageTurnUtils.packFloatAndFlag(Float.POSITIVE_INFINITY, false);
        int i = topIndex + 1;
        int i2 = size - 1;
        if (i <= i2) {
            int i3 = i;
            while (true) {
                long p = priorities[i3];
                if (SharedUtils.compareLengthPair(p, min) < 0) {
                    min = p;
                }
                // Stops early once the minimum, as ordered by compareLengthPair, holds a negative
                // float with a nonzero flag; otherwise it runs to size - 1.
                if (Float.intBitsToFloat((int) (min >> 32)) < 0.0f && (((int) (min & 4294967295L)) != 0)) {
                    break;
                } else if (i3 == i2) {
                    break;
                } else {
                    i3++;
                }
            }
        }
        return min;
    }

    public final void truncate() {
        // Example: size 5 with topIndex 1 nulls slots 2 to 4 and sets size to 2; the priorities in
        // those slots keep their old values.
        int i = topIndex + 1;
        int i2 = size - 1;
        if (i <= i2) {
            while (true) {
                items[i] = null;
                if (i == i2) {
                    break;
                }
                i++;
            }
        }
        size = topIndex + 1;
    }

    @Override
    public final void clear() {
        // Moving topIndex to -1 first makes truncate null every used slot and set size to 0.
        topIndex = -1;
        truncate();
        isDirty = true;
    }

    @Override
    public final boolean contains(Object element) {
        if (!(element instanceof BaseEventHandler)) {
            return false;
        }
        return indexOf((BaseEventHandler) element) != -1;
    }

    @Override
    public final boolean containsAll(Collection elements) {
        boolean found = true;
        // An empty collection yields true; each element is cast to BaseEventHandler, so any other
        // element type throws ClassCastException.
        for (BaseEventHandler baseEventHandler : (Collection<BaseEventHandler>) elements) {
            found = contains(baseEventHandler);
            if (!found) {
                return false;
            }
        }
        return found;
    }

    @Override
    public final Object get(int i) {
        Object result = items[i];
        // Throws NullPointerException when the slot holds null.
        result.getClass();
        return (BaseEventHandler) result;
    }

    @Override
    public final int indexOf(Object o) {
        if (!(o instanceof BaseEventHandler)) {
            return -1;
        }
        BaseEventHandler obj = (BaseEventHandler) o;
        // Linear scan from 0 to size - 1 that returns the first match; it returns -1 at once when
        // size is 0 and -1 when nothing matches.
        int end = size + -1;
        int i2 = 0;
        if (end < 0) {
            return -1;
        }
        while (true) {
            boolean objEquals = SharedUtils.objectsEqualNullSafe(items[i2], obj);
            if (!objEquals && i2 != end) {
                i2++;
            } else {
                if (objEquals) {
                    return i2;
                }
                return -1;
            }
        }
    }

    @Override
    public final boolean isEmpty() {
        return this.size == 0;
    }

    @Override
    public final Iterator iterator() {
        return new ItemListIterator(this, 0, 7);
    }

    @Override
    public final int lastIndexOf(Object o) {
        if (!(o instanceof BaseEventHandler)) {
            return -1;
        }
        BaseEventHandler obj = (BaseEventHandler) o;
        // Scans from the end, so the last equal slot wins.
        for (int i = this.size - 1; -1 < i; i--) {
            if (SharedUtils.objectsEqualNullSafe(items[i], obj)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final ListIterator listIterator() {
        return new ItemListIterator(this, 0, 7);
    }

    @Override
    public final Object remove(int i) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean remove(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean removeAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void replaceAll(UnaryOperator operator) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean retainAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final Object set(int i, Object o) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final void sort(Comparator comparator) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final List subList(int i, int i2) {
        return new ItemSubList(this, i, i2);
    }

    @Override
    public final Object[] toArray() {
        return ComposeHelpersKt.toObjectArray(this);
    }

    @Override
    public final Object[] toArray(Object[] array) {
        return ComposeHelpersKt.toTypedArrayCopy(this, array);
    }

    @Override
    public final boolean add(Object o) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final ListIterator listIterator(int i) {
        return new ItemListIterator(this, i, 6);
    }
}
