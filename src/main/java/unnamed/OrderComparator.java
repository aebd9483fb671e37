/*
 * Comparator over Comparable values with two shared instances: order 0 uses the natural order, and
 * any other byte gives the reverse order by swapping the operands. reversed returns the opposite
 * shared instance instead of wrapping this one.
 */
package unnamed;

import java.util.Comparator;

public final class OrderComparator implements Comparator {
    public static final OrderComparator ASCENDING = new OrderComparator((byte) 0);
    public static final OrderComparator DESCENDING = new OrderComparator((byte) 1);
    public final byte order;

    /**
     * The constructor is public, so any byte can be used; every value other than 0 behaves like
     * DESCENDING in compare.
     */
    public OrderComparator(byte order) {
        this.order = order;
    }

    @Override // java.util.Comparator
    public final int compare(Object left, Object right) {
        switch (this.order) {
            case 0:
                Comparable a = (Comparable) left;
                Comparable b = (Comparable) right;
                // getClass makes a null element throw NullPointerException instead of being
                // ordered.
                a.getClass();
                b.getClass();
                return a.compareTo(b);
            default:
                Comparable a2 = (Comparable) left;
                Comparable b2 = (Comparable) right;
                a2.getClass();
                b2.getClass();
                // Operands are swapped: compare(1, 2) returns 2.compareTo(1), a positive value, so
                // 2 sorts before 1.
                return b2.compareTo(a2);
        }
    }

    @Override // java.util.Comparator
    public final Comparator reversed() {
        switch (this.order) {
            case 0:
                return DESCENDING;
            default:
                return ASCENDING;
        }
    }
}
