/*
 * Set base whose size() is fixed to return getSize(), so subclasses supply the count through that
 * single abstract method.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Set;

public abstract class CountedSet extends AbstractSet implements Set, MutableSetMarker {
    public CountedSet() {}

    @Override
    public final int size() {
        return getSize();
    }

    public abstract int getSize();

    public CountedSet(int i) {}
}
