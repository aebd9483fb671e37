/*
 * Orders KeyedEntry objects by the integer rank that the selector gives each entry's key.
 */
package unnamed;

import java.util.Comparator;

public final class KeyComparator implements Comparator {
    public final byte order;
    public final KeyRanker selector;

    public KeyComparator(KeyRanker selector, byte order) {
        this.order = order;
        this.selector = selector;
    }

    @Override
    public final int compare(Object a, Object b) {
        // Order 0 sorts by ascending rank, and any other order value swaps the operands to sort by
        // descending rank. For example, ranks 2 and 5 compare negative under order 0 and positive
        // otherwise.
        switch (order) {
            case 0:
                KeyedEntry entryA = (KeyedEntry) a;
                KeyedEntry entryB = (KeyedEntry) b;
                return ((Comparable) Integer.valueOf(selector.rank(entryA.getKey())))
                        .compareTo(Integer.valueOf(selector.rank(entryB.getKey())));
            default:
                KeyedEntry entryA1 = (KeyedEntry) a;
                KeyedEntry entryB1 = (KeyedEntry) b;
                return ((Comparable) Integer.valueOf(selector.rank(entryB1.getKey())))
                        .compareTo(Integer.valueOf(selector.rank(entryA1.getKey())));
        }
    }
}
