package unnamed;

/**
 * List iterator over the leaves of a persistent vector trie that keeps the path from the
 * root to the current leaf.
 * @param root the root node of the trie to iterate over
 * @param index the starting index for the iterator
 * @param size the total number of elements, used to determine when iteration is complete
 * @param levels the number of levels in the trie, used to size the path
 * @see PersistentIteratorBase
 */
public final class PersistentVectorIterator extends PersistentIteratorBase {
    public boolean atEnd;
    public int levels;
    public Object[] path;
    public PersistentVectorIterator(Object[] objArr, int n, int n2, int n3) {
        super(n, n2);
        this.levels = n3;
        this.path = new Object[n3];
        // When starting at the end, the path is built for the last element so previous() can
        // return it directly.
        int n5 = (n == n2) ? 1 : 0;
        this.atEnd = (n5 != 0);
        // Level 0 of the path is always the root.
        this.path[0] = objArr;
        rebuildPath(n - n5, 1);
    }

    public final Object getCurrent() {
        // The low 5 bits select the slot in a 32-wide leaf; e.g. index 37 gives slot 5.
        int n = this.index & 0x1f;
        Object o = this.path[this.levels - 1];
        o.getClass();
        return ((Object[]) o)[n];
    }

    public final void rebuildPath(int n, int n2) {
        // Shift for the first level rebuilt; e.g. 3 levels starting at level 1 gives 10.
        int n3 = (this.levels - n2) * 5;
        while (n2 < this.levels) {
            Object[] objArr = this.path;
            Object o = objArr[n2 - 1];
            o.getClass();
            objArr[n2] = ((Object[]) o)[SrModelUtils.extractBits(n, n3)];
            n3 -= 5;
            n2++;
        }
    }

    public final void alignPath(int n) {
        int n2 = 0;
        // Counts low 5-bit groups equal to n: 0 after next() means a leaf boundary was crossed,
        // and 31 after previous() means stepping back into an earlier leaf.
        while (SrModelUtils.extractBits(this.index, n2) == n) {
            n2 += 5;
        }
        if (n2 > 0) {
            // Rebuilds only the levels below the highest group that changed.
            this.rebuildPath(this.index, this.levels - 1 - (n2 / 5) + 1);
        }
    }

    @Override
    public final Object next() {
        if (this.hasNext()) {
            Object object = this.getCurrent();
            this.index++;
            if (!(this.index == this.size)) {
                this.alignPath(0);
            } else {
                // At the end the path still points at the last element, which previous() relies
                // on.
                this.atEnd = true;
            }
            return object;
        }
        ThrowHelper.throwNoSuchElement();
        return null;
    }

    @Override
    public final Object previous() {
        if (this.hasPrevious()) {
            this.index--;
            if (this.atEnd) {
                this.atEnd = false;
                return this.getCurrent();
            }
            this.alignPath(31);
            return this.getCurrent();
        }
        ThrowHelper.throwNoSuchElement();
        return null;
    }
}
