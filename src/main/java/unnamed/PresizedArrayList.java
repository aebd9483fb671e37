/*
 * An ArrayList created with a given initial capacity, plus a check of whether its size is below
 * zero.
 */
package unnamed;

import java.util.ArrayList;

public final class PresizedArrayList extends ArrayList {
    public PresizedArrayList(int initialCapacity) {
        super(initialCapacity);
    }

    public final boolean isSizeNegative() {
        return size() < 0;
    }
}
