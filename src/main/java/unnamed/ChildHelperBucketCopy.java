package unnamed;


/*
 * Copy of androidx-recyclerview internals (ChildHelper.Bucket: a chain of 64-bit words with set,
 * clear, get, insert, remove, countOnesBefore, reset and its "xx" toString), moved unchanged out of
 * BitSet2.java (its kind 1). The real library is used; this stays out of the build.
 */
final class ChildHelperBucketCopy {
    public void clearBit(int index) {
        // Each hop down the chain handles the next 64 indices.
        if (index >= 64) {
            BitSet2 h = (BitSet2) delegate;
            // Clearing past the chain's end does nothing and allocates no chunk.
            if (h != null) h.clearBit(index - 64);
        } else {
            bits &= ~(1L << index);
        }
    }

    public int countBitsBelow(int n) {
        BitSet2 sh = (BitSet2) delegate;
        if (sh == null) {
            long m = bits;
            // A shift by 64 wraps in Java, so n of 64 or more counts the whole word instead.
            return n < 64 ? Long.bitCount((1L << n) - 1 & m) : Long.bitCount(m);
        }
        if (n < 64) return Long.bitCount(bits & ((1L << n) - 1));
        return sh.countBitsBelow(n - 64) + Long.bitCount(bits);
    }

    public void ensureDelegate() {
        if ((BitSet2) delegate == null) delegate = new BitSet2((byte) 1);
    }

    public boolean getBit(int index) {
        if (index >= 64) {
            // Reading past the end allocates an empty chunk and returns false.
            ensureDelegate();
            return ((BitSet2) delegate).getBit(index - 64);
        } else {
            return (bits & (1L << (index))) != 0;
        }
    }

    /** Inserts a bit at index, shifting the higher bits up by one. */
    public void insertBit(int index, boolean v) {
        if (index >= 64) {
            ensureDelegate();
            ((BitSet2) delegate).insertBit(index - 64, v);
            return;
        }
        // Carry out the highest bit
        boolean carry = ((bits & (1L << (64 - 1))) != 0);
        long m = (1L << index) - 1;
        // Bits below index stay in place, and bits at index and above move up by one.
        bits = ((bits & ~m) << 1) | (bits & m);
        if (v) setBit(index);
        else clearBit(index);

        // Push the carry into the next delegate when there is a carry or a delegate
        if (carry || (BitSet2) delegate != null) {
            ensureDelegate();
            ((BitSet2) delegate).insertBit(0, carry);
        }
    }

    public boolean removeBit(int index) {
        if (index >= 64) {
            ensureDelegate();
            return ((BitSet2) delegate).removeBit(index - 64);
        } else {
            long m = 1L << index;
            boolean v = (bits & m) != 0;
            bits &= ~m;
            m--;
            // The bit at index was just cleared, so the rotation brings a 0 into bit 63.
            bits = (bits & m) | Long.rotateRight(bits & ~m, 1);
            BitSet2 h = (BitSet2) delegate;
            if (h != null) {
                // Refills bit 63 from the next chunk's bit 0, then shifts that chunk down.
                if (h.getBit(0)) setBit(64 - 1);
                ((BitSet2) delegate).removeBit(0);
            }
            return v;
        }
    }

    /**
     * Zeroes the whole chain but keeps its chunks allocated.
     */
    public void reset() {
        bits = 0;
        BitSet2 h = (BitSet2) delegate;
        if (h != null) h.reset();
    }

    public void setBit(int index) {
        if (index >= 64) {
            ensureDelegate();
            ((BitSet2) delegate).setBit(index - 64);
        } else {
            bits |= 1L << index;
        }
    }

    @Override
    public String toString() {
        switch (kind) {
            case 1:
                // Chunks print highest first, separated by "xx". Each chunk loses its leading
                // zeros.
                return delegate == null ? Long.toBinaryString(bits) :
                        (((BitSet2) delegate).toString() + "xx" + Long.toBinaryString(bits));
            default:
                return super.toString();
        }
    }
}
