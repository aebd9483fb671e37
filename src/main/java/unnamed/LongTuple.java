/*
 * Immutable value holding sixteen long values, with equality and hashing defined over all of them.
 * equals compares value1 through value16 in order through LongValues.areEqual and stops at the
 * first mismatch. hashCode folds the same sixteen fields in the same order, so any added field
 * must go into both methods.
 */
package unnamed;

public final class LongTuple {
    /**
     * Fields are declared in text order (value1, value10 … value16, value2 …), but the constructor
     * takes them numerically from value1 to value16. Assignment is by name, so declaration order
     * has no effect.
     */
    public final long value1;
    public final long value10;
    public final long value11;
    public final long value12;
    public final long value13;
    public final long value14;
    public final long value15;
    public final long value16;
    public final long value2;
    public final long value3;
    public final long value4;
    public final long value5;
    public final long value6;
    public final long value7;
    public final long value8;
    public final long value9;

    /**
     * Stores each argument unchanged in the field with the same number, with no validation or
     * defaulting.
     */
    public LongTuple(long value1, long value2, long value3, long value4, long value5, long value6, long value7, long value8, long value9, long value10, long value11, long value12, long value13, long value14, long value15, long value16) {
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
        this.value4 = value4;
        this.value5 = value5;
        this.value6 = value6;
        this.value7 = value7;
        this.value8 = value8;
        this.value9 = value9;
        this.value10 = value10;
        this.value11 = value11;
        this.value12 = value12;
        this.value13 = value13;
        this.value14 = value14;
        this.value15 = value15;
        this.value16 = value16;
    }

    @Override
    public final boolean equals(Object other) {
        // The same reference returns true before any field is compared.
        if (this == other) {
            return true;
        }
        // Anything that is not a LongTuple, including null, is unequal.
        if (other == null || !(other instanceof LongTuple)) {
            return false;
        }
        LongTuple longTuple = (LongTuple) other;
        int marker = ColorConstants.marker;
        // Fields are compared one by one in numeric order, and the first field for which
        // LongValues.areEqual returns false ends the check with false.
        if (!LongValues.areEqual(this.value1, longTuple.value1)) {
            return false;
        }
        if (!LongValues.areEqual(this.value2, longTuple.value2)) {
            return false;
        }
        if (!LongValues.areEqual(this.value3, longTuple.value3)) {
            return false;
        }
        if (!LongValues.areEqual(this.value4, longTuple.value4)) {
            return false;
        }
        if (!LongValues.areEqual(this.value5, longTuple.value5)) {
            return false;
        }
        if (!LongValues.areEqual(this.value6, longTuple.value6)) {
            return false;
        }
        if (!LongValues.areEqual(this.value7, longTuple.value7)) {
            return false;
        }
        if (!LongValues.areEqual(this.value8, longTuple.value8)) {
            return false;
        }
        if (!LongValues.areEqual(this.value9, longTuple.value9)) {
            return false;
        }
        if (!LongValues.areEqual(this.value10, longTuple.value10)) {
            return false;
        }
        if (!LongValues.areEqual(this.value11, longTuple.value11)) {
            return false;
        }
        if (!LongValues.areEqual(this.value12, longTuple.value12)) {
            return false;
        }
        if (!LongValues.areEqual(this.value13, longTuple.value13)) {
            return false;
        }
        if (!LongValues.areEqual(this.value14, longTuple.value14)) {
            return false;
        }
        if (!LongValues.areEqual(this.value15, longTuple.value15)) {
            return false;
        }
        if (!LongValues.areEqual(this.value16, longTuple.value16)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int marker = ColorConstants.marker;
        // Starts with Long.hashCode(value1) * 31. It then passes the running result, the factor 31
        // and each of value2 to value15 through HashCombiner.hashLongCombine, innermost first.
        // Finally it adds Long.hashCode(value16) with no further multiplication. For value1 = 5
        // the seed is 5 * 31 = 155, since Long.hashCode of a small non-negative long is the value
        // itself.
        return Long.hashCode(this.value16) + HashCombiner.hashLongCombine(HashCombiner.hashLongCombine(HashCombiner.hashLongCombine(HashCombiner.hashLongCombine(HashCombiner.hashLongCombine(HashCombiner.hashLongCombine(HashCombiner.hashLongCombine(HashCombiner.hashLongCombine(HashCombiner.hashLongCombine(HashCombiner.hashLongCombine(HashCombiner.hashLongCombine(HashCombiner.hashLongCombine(HashCombiner.hashLongCombine(HashCombiner.hashLongCombine(Long.hashCode(this.value1) * 31, 31, this.value2), 31, this.value3), 31, this.value4), 31, this.value5), 31, this.value6), 31, this.value7), 31, this.value8), 31, this.value9), 31, this.value10), 31, this.value11), 31, this.value12), 31, this.value13), 31, this.value14), 31, this.value15);
    }
}
