/*
 * Base list whose subclasses supply getSize and removeAt; the final size and remove(int) forward
 * to them, and everything else comes from AbstractList.
 */
package unnamed;

import java.util.AbstractList;
import java.util.List;

public abstract class IndexedList extends AbstractList implements List, IndexedAccess {
    public IndexedList() {
    }

    @Override
    public final Object remove(int i) {
        return removeAt(i);
    }

    @Override
    public final int size() {
        return getSize();
    }

    public abstract int getSize();

    public abstract Object removeAt(int index);

    public IndexedList(int i) {
    }
}
