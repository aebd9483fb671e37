/*
 * A pair of two nullable values that equals any PairLike whose elements match under null-safe
 * comparison. Its hash is 31-based.
 */
package unnamed;

public final class ValuePair implements PairLike {
    public final Object first;
    public final Object second;

    public ValuePair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    public Object first() {
        return this.first;
    }

    public Object second() {
        return this.second;
    }

    public boolean equals(Object obj) {
        // Any PairLike implementation is accepted, not only ValuePair. Anything else, including
        // null, returns false.
        if (obj instanceof PairLike) {
            Object otherFirst = ((PairLike) obj).first();
            boolean firstEqual = SharedUtils.objectsEqualNullSafe(this.first, otherFirst);
            if (firstEqual) {
                Object otherSecond = ((PairLike) obj).second();
                boolean secondEqual = SharedUtils.objectsEqualNullSafe(this.second, otherSecond);
                if (secondEqual) {
                    return true;
                }
            }
        }
        return false;
    }

    public int hashCode() {
        // The hash is 31 × hash(first) + hash(second), with null counted as 0. Example: element
        // hashes 2 and 5 give 67.
        int result = (this.first != null ? this.first.hashCode() : 0) * 31;
        result += this.second != null ? this.second.hashCode() : 0;
        return result;
    }
}
