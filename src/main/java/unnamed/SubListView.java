/*
 * A live view of the range [offset, offset + size) of a KeyList. Reads and single-element writes
 * go through the backing list with indexes shifted by offset. Most operations first compare the
 * backing list's modification count with the one stored here, and fail if the backing list changed
 * outside this view. After its own writes, the view refreshes that count and its size. clear and
 * retainAll instead edit the backing state record directly and retry until no other write has come
 * in between.
 */
package unnamed;
import kotlin.ranges.IntProgressionIterator;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class SubListView implements List, RandomAccessMarker {
    public final KeyList backing;
    public final int offset;
    /**
     * The backing modCount last seen by this view; any mismatch makes checkForComodification
     * throw.
     */
    public int modCount;
    public int size;

    public SubListView(KeyList backing, int offset, int end) {
        this.backing = backing;
        this.offset = offset;
        this.modCount = backing.getModCount();
        // For example, offset 2 and end 5 cover backing indexes 2, 3 and 4, giving a size of 3.
        this.size = end - offset;
    }

    public final void checkForComodification() {
        if (this.backing.getModCount() == this.modCount) {
            return;
        }
        Preconditions.throwConcurrentModification();
    }

    @Override
    public final boolean add(Object obj) {
        checkForComodification();
        KeyList keyList = this.backing;
        // Inserts just past the view's last element: with offset 2 and size 3 it goes to backing
        // index 5.
        keyList.add(this.offset + this.size, obj);
        this.size++;
        this.modCount = keyList.getModCount();
        return true;
    }

    @Override
    public final boolean addAll(int i, Collection collection) {
        checkForComodification();
        KeyList keyList = this.backing;
        boolean addAll = keyList.addAll(i + this.offset, collection);
        if (addAll) {
            // Size grows only when the backing list reports a change.
            this.size = collection.size() + this.size;
            this.modCount = keyList.getModCount();
        }
        return addAll;
    }

    @Override
    public final void clear() {
        // An empty view does nothing, not even the modification check.
        if (this.size > 0) {
            checkForComodification();
            KeyList keyList = this.backing;
            int from = this.offset;
            int to = this.size + from;
            boolean updated;
            // retry until the record is replaced without a concurrent write in between
            do {
                // Version and keys are read together under the shared lock, so they belong to the
                // same state.
                Object lock = BaseBarcodeResult.lock;
                int version;
                KeyArray keys;
                synchronized (lock) {
                    KeyState current = (KeyState) Snapshots.current(keyList.head);
                    version = current.version;
                    keys = current.keys;
                }
                MutableKeys mutableKeys = keys.toMutable();
                mutableKeys.subList(from, to).clear();
                KeyArray build = mutableKeys.build();
                // If removing the range changed nothing, the loop is left without writing.
                if (SharedUtils.objectsEqualNullSafe(build, keys)) {
                    break;
                }
                KeyState head = keyList.head;
                Snapshot snapshot;
                synchronized (Snapshots.lock) {
                    snapshot = Snapshots.currentSnapshot();
                    KeyState writable = (KeyState) Snapshots.writableRecord(head, keyList, snapshot);
                    synchronized (lock) {
                        // A version change means another write landed after the read; in that case
                        // nothing is stored and the loop starts again from fresh state.
                        if (writable.version == version) {
                            writable.keys = build;
                            writable.version++;
                            writable.writeCount++;
                            updated = true;
                        } else {
                            updated = false;
                        }
                    }
                }
                // Notification happens on every pass that reaches this point, even when the
                // version check failed.
                Snapshots.notifyWrite(snapshot, keyList);
            } while (!updated);
            // The whole range is gone, so the view becomes empty and adopts the backing list's new
            // count.
            this.size = 0;
            this.modCount = this.backing.getModCount();
        }
    }

    @Override
    public final boolean contains(Object obj) {
        return indexOf(obj) >= 0;
    }

    @Override
    public final boolean containsAll(Collection collection) {
        if ((collection instanceof Collection) && collection.isEmpty()) {
            return true;
        }
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            if (!contains(it.next())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Object get(int i) {
        checkForComodification();
        // The index is checked against the view's size, not the backing list's.
        BaseBarcodeResult.checkIndex(i, this.size);
        return this.backing.get(this.offset + i);
    }

    @Override
    public final int indexOf(Object obj) {
        checkForComodification();
        int count = this.size;
        int start = this.offset;
        IntProgressionIterator it = MathUtils.range(start, count + start).iterator();
        while (true) {
            if (!it.hasNext()) {
                return -1;
            }
            int nextInt = it.nextInt();
            if (SharedUtils.objectsEqualNullSafe(obj, this.backing.get(nextInt))) {
                // Converts the backing index to a view index: backing 4 with offset 2 gives 2.
                return nextInt - start;
            }
        }
    }

    @Override
    public final boolean isEmpty() {
        return this.size == 0;
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        checkForComodification();
        int count = this.size;
        int start = this.offset;
        // Scans backward from the view's last backing index down to offset.
        for (int index = (count + start) - 1; index >= start; index--) {
            if (SharedUtils.objectsEqualNullSafe(obj, this.backing.get(index))) {
                return index - start;
            }
        }
        return -1;
    }

    @Override
    public final ListIterator listIterator(int i) {
        checkForComodification();
        MutableInt mutableInt = new MutableInt();
        // The counter shared with SubListIterator starts at i - 1.
        mutableInt.value = i - 1;
        return new SubListIterator(mutableInt, this);
    }

    @Override
    public final Object remove(int i) {
        checkForComodification();
        KeyList keyList = this.backing;
        Object remove = keyList.remove(i + this.offset);
        this.size--;
        this.modCount = keyList.getModCount();
        return remove;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        Iterator it = collection.iterator();
        boolean z = false;
        while (it.hasNext()) {
            // remove is called for every element before z is tested, so each element removes at
            // most one match, which is its first occurrence in the view.
            if (remove(it.next()) || z) {
                z = true;
            }
        }
        return z;
    }

    @Override
    public final boolean retainAll(Collection collection) {
        checkForComodification();
        KeyList keyList = this.backing;
        int from = this.offset;
        int to = this.size + from;
        // The backing size is taken before the update so that the number of removed elements can
        // be computed afterwards.
        int size = keyList.size();
        boolean updated;
        // retry until the record is replaced without a concurrent write in between
        do {
            Object lock = BaseBarcodeResult.lock;
            int version;
            KeyArray keys;
            synchronized (lock) {
                KeyState current = (KeyState) Snapshots.current(keyList.head);
                version = current.version;
                keys = current.keys;
            }
            MutableKeys mutableKeys = keys.toMutable();
            // Only the view's range is filtered; elements outside it are left alone.
            mutableKeys.subList(from, to).retainAll(collection);
            KeyArray build = mutableKeys.build();
            if (SharedUtils.objectsEqualNullSafe(build, keys)) {
                break;
            }
            KeyState head = keyList.head;
            Snapshot snapshot;
            synchronized (Snapshots.lock) {
                snapshot = Snapshots.currentSnapshot();
                KeyState writable = (KeyState) Snapshots.writableRecord(head, keyList, snapshot);
                synchronized (lock) {
                    if (writable.version == version) {
                        writable.keys = build;
                        writable.version++;
                        writable.writeCount++;
                        updated = true;
                    } else {
                        updated = false;
                    }
                }
            }
            Snapshots.notifyWrite(snapshot, keyList);
        } while (!updated);
        // For example, a backing size that goes from 10 to 7 means 3 elements were removed, so the
        // view shrinks by 3.
        int removedCount = size - keyList.size();
        if (removedCount > 0) {
            this.modCount = this.backing.getModCount();
            this.size -= removedCount;
        }
        return removedCount > 0;
    }

    @Override
    public final Object set(int i, Object obj) {
        // Here the bounds check runs before the modification check.
        BaseBarcodeResult.checkIndex(i, this.size);
        checkForComodification();
        KeyList keyList = this.backing;
        Object previous = keyList.set(this.offset + i, obj);
        this.modCount = keyList.getModCount();
        return previous;
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        // Bounds are relative to this view. Offsets add up: a view at offset 2 given subList(1, 3)
        // covers backing indexes 3 to 5.
        if (fromIndex < 0 || fromIndex > toIndex || toIndex > this.size) {
            AppUtils.throwIllegalArgument("fromIndex or toIndex are out of bounds");
            throw null;
        }
        checkForComodification();
        KeyList keyList = this.backing;
        int start = this.offset;
        return new SubListView(keyList, fromIndex + start, toIndex + start);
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
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public final boolean remove(Object obj) {
        int indexOf = indexOf(obj);
        if (indexOf >= 0) {
            remove(indexOf);
            return true;
        }
        return false;
    }

    @Override
    public final void add(int i, Object obj) {
        checkForComodification();
        KeyList keyList = this.backing;
        keyList.add(i + this.offset, obj);
        this.size++;
        this.modCount = keyList.getModCount();
    }

    @Override
    public final boolean addAll(Collection collection) {
        // Appends at the end of the view.
        return addAll(this.size, collection);
    }
}
