/*
 * Keeps a set of objects, null included, in two parallel arrays: hashes[i] is the hash of
 * values[i], with 0 used for null, and only the first count slots are live. Lookup, insertion and
 * removal all go through SharedUtils.indexOfEntry, which yields an element's index or the bitwise
 * complement of the slot where it belongs. add opens a slot by growing or by shifting right, and
 * removeAt closes one by shifting left or by copying into smaller arrays. Both recheck count after
 * copying and call failConcurrentModification if it changed.
 */
package unnamed;
import kotlin.jvm.internal.markers.KMutableSet;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

/**
 * Set backed by parallel arrays of element hash codes and elements.
 * Supports null elements.
 */
public final class ArraySet implements Collection, Set, KMutableSet, Marker {
    /**
     * Hash of each stored element, aligned by index with values; slots at or past count are
     * unused.
     */
    public int[] hashes;
    /**
     * Number of live slots in both arrays, also used as the snapshot compared after copies to
     * detect concurrent changes.
     */
    public int count;
    public Object[] values;

    @Override
    public final boolean add(Object e) {
        int oldCount = this.count;
        final int hash;
        int index;
        if (e == null) {
            hash = 0;
            index = SharedUtils.indexOfEntry(this, null, 0);
        } else {
            hash = e.hashCode();
            index = SharedUtils.indexOfEntry(this, e, hash);
        }
        // A non-negative index means an equal element is already stored, so the set is left
        // unchanged.
        if (index >= 0) return false;

        // Recovers the insertion slot from the negative result; for example, -3 gives slot 2.
        int mutationIndex = ~index;
        int capacity = this.hashes.length;
        if (oldCount >= capacity) {
            // Grows by half once 8 or more elements are held, and otherwise jumps to 8 or 4: count
            // 12 gives 18, count 5 gives 8 and count 0 gives 4.
            int newCapacity = oldCount >= 8 ? oldCount + (oldCount >> 1) : (oldCount >= 4 ? 8 : 4);

            int[] oldHashes = this.hashes;
            Object[] oldValues = this.values;

            int[] newHashes = new int[newCapacity];
            this.hashes = newHashes;
            Object[] newValues = new Object[newCapacity];
            this.values = newValues;

            if (oldCount != this.count) {
                Preconditions.failConcurrentModification();
                return false;
            }
            if (newHashes.length != 0) {
                ArrayOps.copyIntRange(0, oldHashes, oldHashes.length, 6, newHashes);
                ArrayOps.copyObjectRange(oldValues, this.values, 0, oldValues.length, 6);
            }
        }
        // Needed only when inserting before the end; appending at slot count needs no shift.
        if (mutationIndex < oldCount) {
            // Shift the tail one slot to the right to make room.
            int nextIndex = mutationIndex + 1;

            int[] hashes = this.hashes;
            ArrayOps.copyIntRangeWithin(nextIndex, hashes, mutationIndex, oldCount, hashes);
            Object[] values = this.values;
            ArrayOps.copyObjectRangeWithin(values, values, nextIndex, mutationIndex, oldCount);
        }
        // The slot must lie inside the possibly new arrays, and no other change may have altered
        // count.
        if (oldCount != this.count || mutationIndex >= this.hashes.length) {
            Preconditions.failConcurrentModification();
            return false;
        }

        this.hashes[mutationIndex] = hash;
        this.values[mutationIndex] = e;
        this.count++;

        return true;
    }

    @Override
    public final boolean addAll(Collection collection) {
        collection.getClass();
        // Upper bound on the size after adding; duplicates or elements already present make the
        // real size smaller, so some capacity may stay unused.
        int oldSize = this.count + collection.size();

        int dataSize = this.count;

        int[] oldHashes = this.hashes;
        int oldCapacity = oldHashes.length;

        // Growing once to the bound avoids repeated growth inside add; for example, count 3 plus 5
        // incoming elements in a capacity-4 set allocates 8 slots up front.
        if (oldCapacity < oldSize) {
            Object[] oldValues = this.values;
            int[] newHashes = new int[oldSize];
            this.hashes = newHashes;
            this.values = new Object[oldSize];
            if (dataSize > 0) {
                ArrayOps.copyIntRange(0, oldHashes, dataSize, 6, newHashes);
                ArrayOps.copyObjectRange(oldValues, this.values, 0, this.count, 6);
            }
        }
        if (this.count != dataSize) {
            Preconditions.failConcurrentModification();
            return false;
        }

        boolean changed = false;
        // Each element goes through add, so duplicates are dropped, and changed is true if at
        // least one element was new.
        for (Object element : collection) {
            changed |= this.add(element);
        }
        return changed;
    }

    public ArraySet(int initialCapacity) {
        this.hashes = ReaderUtils.emptyIntArray;
        this.values = ReaderUtils.emptyObjectArray;
    }

    @Override
    public final Object[] toArray() {
        return ArrayOps.copyObjectArray(this.values, 0, this.count);
    }

    @Override
    public final void clear() {
        int count = this.count;
        if (count != 0) {
            // Replaces the arrays instead of nulling slots, which releases every element reference
            // at once.
            this.hashes = ReaderUtils.emptyIntArray;
            this.values = ReaderUtils.emptyObjectArray;
            count = 0;
            this.count = 0;
        }
        if (count == 0) {
            return;
        }
        Preconditions.failConcurrentModification();
    }

    @Override
    public final boolean containsAll(Collection collection) {
        collection.getClass();
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            Object obj = it.next();
            if (!this.contains(obj)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean contains(Object e) {
        int index;
        if (e == null) {
            index = SharedUtils.indexOfEntry(this, null, 0);
        } else {
            int hash = e.hashCode();
            index = SharedUtils.indexOfEntry(this, e, hash);
        }
        return index >= 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any Set with the same size that contains all of this set's elements counts as equal,
        // whatever its implementation.
        if (!(other instanceof Set)) {
            return false;
        }
        if (this.size() != ((Set)other).size()) {
            return false;
        }
        // Exceptions from the other set's contains, such as one that rejects null or a foreign
        // type, are treated as inequality.
        try {
            int size = this.count;
            for (int i = 0; i < size; ++i) {
                Object obj = values[i];
                if (!((Set)other).contains(obj)) {
                    return false;
                }
            }
            return true;
        } catch (NullPointerException | ClassCastException ignored) {
        }
        return false;
    }
    @Override
    public final Iterator iterator() {
        return new ArraySetIterator(this);
    }
    @Override
    public final boolean removeAll(Collection collection) {
        collection.getClass();
        boolean changed = false;
        for (Object obj : collection) {
            changed |= this.remove(obj);
        }
        return changed;
    }

    @Override
    public final int hashCode() {
        int hashCode = 0;
        int count = this.count;
        int[] hashes = this.hashes;
        // Summing the stored hashes gives the standard Set hash, the sum of the element hash codes
        // with null counted as 0.
        for (int i = 0; i < count; ++i) hashCode += hashes[i];
        return hashCode;
    }

    @Override
    public final boolean isEmpty() {
        return this.count <= 0;
    }

    @Override
    public final boolean retainAll(Collection collection) {
        collection.getClass();
        boolean changed = false;
        // Walks from the end so that removeAt, which shifts later slots left, never moves an
        // unvisited element past the index.
        for (int i = this.count - 1; -1 < i; --i) {
            if (!ListUtils.containsItem((Iterable) collection, this.values[i])) {
                this.removeAt(i);
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean remove(Object e) {
        int index;
        if (e == null) {
            index = SharedUtils.indexOfEntry(this, null, 0);
        } else {
            int hash = e.hashCode();
            index = SharedUtils.indexOfEntry(this, e, hash);
        }
        if (index >= 0) {
            this.removeAt(index);
            return true;
        }
        return false;
    }

    /**
     * Returns the removed element; with one or zero elements held, it simply clears the set.
     */
    public final Object removeAt(int index) {
        int dataSize = this.count;

        Object[] oldValues = this.values;
        Object oldValue = oldValues[index];
        if (dataSize <= 1) {
            this.clear();
            return oldValue;
        }

        int newSize = dataSize - 1;

        int[] oldHashes = this.hashes;
        int oldCapacity = oldHashes.length;

        // Shrinks only when there are more than 8 slots and fewer than a third are used: capacity
        // 30 with 9 elements becomes 13, and capacity 24 with 5 elements becomes 8.
        if (oldCapacity > 8 && dataSize < oldCapacity / 3) {
            // Shrink the backing arrays while removing.
            int newCapacity = dataSize > 8 ? dataSize + (dataSize >> 1) : 8;

            int[] newHashes = this.hashes = new int[newCapacity];
            this.values = new Object[newCapacity];

            if (index > 0) {
                ArrayOps.copyIntRange(0, oldHashes, index, 6, newHashes);
                ArrayOps.copyObjectRange(oldValues, this.values, 0, index, 6);
            }
            if (index < newSize) {
                int nextIndex = index + 1;
                ArrayOps.copyIntRangeWithin(index, oldHashes, nextIndex, dataSize, this.hashes);
                ArrayOps.copyObjectRangeWithin(oldValues, this.values, index, nextIndex, dataSize);
            }
        } else {
            // Shift the tail one slot to the left.
            if (index < newSize) {
                int nextIndex = index + 1;
                ArrayOps.copyIntRangeWithin(index, oldHashes, nextIndex, dataSize, oldHashes);
                Object[] values = this.values;
                ArrayOps.copyObjectRangeWithin(values, values, index, nextIndex, dataSize);
            }
            // Clears the vacated last slot so the array keeps no reference to the removed or moved
            // element.
            this.values[newSize] = null;
        }

        if (dataSize == this.count) {
            this.count = newSize;
            return oldValue;
        }
        Preconditions.failConcurrentModification();
        return null;
    }

    @Override
    public final Object[] toArray(Object[] a2) {
        a2.getClass();
        int size = this.count;
        if (a2.length < size) {
            // An array that is too short is replaced by a new one of the same component type and
            // exact size.
            a2 = (Object[]) Array.newInstance(a2.getClass().getComponentType(), size);
        } else if (a2.length > size) {
            // A longer array gets null right after the last copied element, which marks where the
            // set's contents end.
            a2[size] = null;
        }
        ArrayOps.copyObjectRangeWithin(this.values, a2, 0, 0, this.count);
        return a2;
    }

    @Override
    public final int size() {
        return this.count;
    }

    @Override
    public final String toString() {
        if (!this.isEmpty()) {
            StringBuilder sb = new StringBuilder(this.count * 14);
            sb.append('{');
            int size = this.count;
            for (int i = 0; i < size; ++i) {
                if (i > 0) {
                    sb.append(", ");
                }
                Object obj = values[i];
                // An element that is this set itself is printed as a placeholder instead of
                // recursing into toString.
                if (obj != this) {
                    sb.append(obj);
                    continue;
                }
                sb.append("(this Set)");
            }
            sb.append('}');
            return sb.toString();
        }
        return "{}";
    }
}
