/*
 * Stores a set of long values in an open-addressing table. control holds one tag byte per slot,
 * packed eight to a long, and slots holds each value at the same index. bucketMask is both the
 * slot count and the mask applied to probe positions. contains splits the hash into a 7-bit tag
 * and a start position, then probes eight control bytes at a time. equals, hashCode and toString
 * scan the control words and read only slots whose byte has its high bit clear.
 */
package unnamed;

public final class LongHashSet {
    public long[] control;
    public int size;
    public long[] slots;
    public int bucketMask = 0;
    public int growthLeft = 0;

    public LongHashSet(int initialCapacity) {
        long[] jArr = HashTables.EMPTY_GROUP;
        this.control = jArr;
        this.slots = LongArrays.EMPTY;
        if (initialCapacity < 0) {
            // If h.A returns instead of throwing, the following throw null raises a
            // NullPointerException, so construction never continues with a negative capacity.
            h.A("Capacity must be a positive value.");
            throw null;
        }
        // initialize receives HashTables.unloadedCapacity(initialCapacity), not the requested
        // count itself.
        initialize(HashTables.unloadedCapacity(initialCapacity));
    }

    public final boolean contains(long value) {
        // The scrambled hash is split in two. The low 7 bits (i2) are the tag kept in control
        // bytes, and the bits above them, masked to the table size, give the first slot to probe.
        int hashCode = Long.hashCode(value) * (-862048943);
        int i = hashCode ^ (hashCode << 16);
        int i2 = i & 127;
        int i3 = (i >>> 7) & this.bucketMask;
        int i4 = 0;
        while (true) {
            long[] jArr = this.control;
            int i5 = i3 >> 3;
            int i6 = (i3 & 7) << 3;
            // Reads eight control bytes starting at slot i3, which may straddle two longs. The low
            // part comes from word i5 and the high part from word i5+1. The final mask zeroes the
            // second part when i6 is 0, because a Java shift by 64 would leave that word
            // unchanged.
            long group = (jArr[i5] >>> i6) | ((jArr[i5 + 1] << (64 - i6)) & (-(long) i6 >> 63));
            long j = group ^ (i2 * 72340172838076673L);
            // Each set high bit in j2 marks a byte in the group that may carry the tag. Because
            // the stored value is compared before answering, a spurious candidate costs only one
            // comparison.
            for (long j2 = (j - 72340172838076673L) & (~j) & 0x8080808080808080L; j2 != 0; j2 &= j2 - 1) {
                // The byte index (trailing zeros divided by 8) is added to the group start and
                // masked, so a group that runs past the end wraps to slot 0.
                int numberOfTrailingZeros = this.bucketMask & ((Long.numberOfTrailingZeros(j2) >> 3) + i3);
                if (this.slots[numberOfTrailingZeros] == value) {
                    // A masked index is never negative, so a value match always returns true.
                    return numberOfTrailingZeros >= 0;
                }
            }
            // An empty slot in the group ends the probe sequence
            if ((group & (~group << 6) & 0x8080808080808080L) != 0) {
                return false;
            }
            int i7 = i4 + 8;
            // The step grows by 8 each round. Starting at slot 5 with mask 31, the probes visit
            // 13, 29, then 53 & 31 = 21.
            i3 = (i3 + i7) & this.bucketMask;
            i4 = i7;
        }
    }

    public final int findEmptySlot(int elementHash) {
        int i = elementHash & this.bucketMask;
        int i2 = 0;
        while (true) {
            long[] jArr = this.control;
            int i3 = i >> 3;
            int i4 = (i & 7) << 3;
            long j = (jArr[i3] >>> i4) | ((jArr[i3 + 1] << (64 - i4)) & (-(long) i4 >> 63));
            // Keeps bytes whose high bit is set and lowest bit clear, and the lowest such byte in
            // the window is the result. The loop has no other exit, so it relies on the table
            // holding at least one such byte.
            long j3 = j & (~j << 7) & 0x8080808080808080L;
            if (j3 != 0) {
                return (Long.numberOfTrailingZeros(j3) >> 3) + i & this.bucketMask;
            }
            i2 += 8;
            i = (i + i2) & this.bucketMask;
        }
    }

    public final void initialize(int initialCapacity) {
        long[] jArr;
        // A positive request is normalized and raised to at least 7. Zero keeps bucketMask at 0
        // and uses the shared EMPTY_GROUP array.
        this.bucketMask = initialCapacity > 0 ? Math.max(7, HashTables.normalizeCapacity(initialCapacity)) : 0;
        if (this.bucketMask == 0) {
            jArr = HashTables.EMPTY_GROUP;
        } else {
            // Room for one control byte per slot plus extra, rounded up to whole longs. For
            // bucketMask 7, (7 + 15) & ~7 = 16 bytes, which is 2 longs.
            jArr = new long[(this.bucketMask + 15 & ~7) >> 3];
            ArrayOps.fillEmpty(jArr);
        }
        this.control = jArr;
        int i6 = this.bucketMask >> 3;
        long sentinel = 255L << ((this.bucketMask & 7) << 3);
        // The byte at index bucketMask, just past the last slot, is set to all ones, while the
        // bytes around it are preserved.
        jArr[i6] = (jArr[i6] & ~sentinel) | sentinel;
        // growthLeft is the load-limited capacity minus the elements already counted in size.
        this.growthLeft = HashTables.loadedCapacity(this.bucketMask) - this.size;
        this.slots = new long[this.bucketMask];
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof LongHashSet)) {
            return false;
        }
        LongHashSet longHashSet = (LongHashSet) other;
        // Equal sizes, plus every element of this set being found in the other, together prove the
        // sets are equal.
        if (longHashSet.size != this.size) {
            return false;
        }
        long[] jArr = this.slots;
        long[] jArr2 = this.control;
        int length = jArr2.length - 2;
        if (length < 0) {
            return true;
        }
        int i = 0;
        while (true) {
            long j = jArr2[i];
            if (((~(j << 7)) & j & 0x8080808080808080L) != -9187201950435737472L) {
                // count is 8 for each word before the last and 7 for the last one, so the byte at
                // index bucketMask is never read as a slot. The count != 8 check then stops the
                // scan after that word.
                int count = 8 - ((~(i - length)) >>> 31);
                for (int i2 = 0; i2 < count; i2++) {
                    // A control byte below 128 marks a full slot, whose value is at slots[word * 8
                    // + byte].
                    if ((255 & j) < 128 && !longHashSet.contains(jArr[(i << 3) + i2])) {
                        return false;
                    }
                    j >>= 8;
                }
                if (count != 8) {
                    return true;
                }
            }
            if (i == length) {
                return true;
            }
            i++;
        }
    }

    @Override
    public final int hashCode() {
        int i = 0;
        long[] jArr = this.slots;
        long[] jArr2 = this.control;
        int length = jArr2.length - 2;
        if (length < 0) {
            return 0;
        }
        int i2 = 0;
        while (true) {
            long j = jArr2[i2];
            if ((j & (~(j << 7)) & 0x8080808080808080L) != -9187201950435737472L) {
                int count = 8 - ((~(i2 - length)) >>> 31);
                for (int i3 = 0; i3 < count; i3++) {
                    if ((255 & j) < 128) {
                        // Summing the element hashes makes the result independent of slot order,
                        // so equal sets hash alike whatever their layout.
                        i += Long.hashCode(jArr[(i2 << 3) + i3]);
                    }
                    j >>= 8;
                }
                if (count != 8) {
                    return i;
                }
            }
            if (i2 == length) {
                return i;
            }
            i2++;
        }
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("[");
        long[] jArr = this.slots;
        long[] jArr2 = this.control;
        int length = jArr2.length - 2;
        if (length < 0) {
            sb.append("]");
            return sb.toString();
        }
        int i = 0;
        int i2 = 0;
        while (true) {
            long j = jArr2[i];
            if ((j & (~(j << 7)) & 0x8080808080808080L) != -9187201950435737472L) {
                int count = 8 - ((~(i - length)) >>> 31);
                for (int i3 = 0; i3 < count; i3++) {
                    if ((255 & j) < 128) {
                        long j2 = jArr[(i << 3) + i3];
                        if (i2 == -1) {
                            sb.append((CharSequence) "...");
                            return sb.toString();
                        }
                        // The separator goes before every element except the first, so an empty
                        // set prints "[]".
                        if (i2 != 0) {
                            sb.append((CharSequence) ", ");
                        }
                        sb.append(j2);
                        i2++;
                    }
                    j >>= 8;
                }
                if (count != 8) {
                    break;
                }
            }
            if (i == length) {
                break;
            }
            i++;
        }
        sb.append("]");
        return sb.toString();
    }
}
