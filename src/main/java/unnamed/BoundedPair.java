/*
 * Holds two ints, each limited to 0..10 inclusive, and passes the first constructor argument to
 * IndexedBase; any out-of-range value throws PreallocatedException.getInstance().
 */
package unnamed;

public final class BoundedPair extends IndexedBase {
    public final int first;
    public final int second;

    public BoundedPair(int i, int i2, int i3) throws PreallocatedException {
        super(i);
        if (i2 >= 0 && i2 <= 10 && i3 >= 0 && i3 <= 10) {
            this.first = i2;
            this.second = i3;
        } else {
            throw PreallocatedException.getInstance();
        }
    }
}
