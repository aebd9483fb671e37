/*
 * ListIterator that moves through a List by position, starting from the given index, and reads and
 * writes through the list itself. index is the cursor between elements. last is the position most
 * recently returned by next or previous, and it is the position that remove and set act on.
 */
package unnamed;

import java.util.List;
import java.util.ListIterator;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class IndexedListIterator implements ListIterator, KMappedMarker {
    public final List list;
    public int index;
    /**
     * Stays -1 until next or previous has returned an element.
     */
    private int last = -1;

    public IndexedListIterator(List list, int index) {
        this.list = list;
        this.index = index;
    }

    @Override
    public final void add(Object obj) {
        // Inserts at the cursor and moves past the new element, so a following next returns the
        // element after it.
        this.list.add(this.index, obj);
        this.index++;
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.list.size();
    }

    @Override
    public final boolean hasPrevious() {
        return this.index > 0;
    }

    @Override
    public final Object next() {
        int i = this.index++;
        this.last = i;
        return this.list.get(i);
    }

    @Override
    public final int nextIndex() {
        return this.index;
    }

    @Override
    public final Object previous() {
        int i = --this.index;
        this.last = i;
        return this.list.get(i);
    }

    @Override
    public final int previousIndex() {
        return this.index - 1;
    }

    @Override
    public final void remove() {
        this.list.remove(this.last);
        // After next, the removed element sat before the cursor, so the cursor moves back: index 1
        // with last 0 becomes index 0. After previous, last equals index, so index stays.
        if (this.last < this.index) {
            this.index--;
        }
    }

    @Override
    public final void set(Object obj) {
        this.list.set(this.last, obj);
    }
}
