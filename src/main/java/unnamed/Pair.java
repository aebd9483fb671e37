/*
 * Holds two fixed objects and compares, hashes and prints them as a unit, with equality checking
 * both members through SharedUtils.objectsEqualNullSafe.
 */
package unnamed;

import java.io.Serializable;

public final class Pair implements Serializable {
    public final Object first;
    public final Object second;

    public Pair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Pair)) {
            return false;
        }
        
        Pair pair = (Pair) obj;
        if (!SharedUtils.objectsEqualNullSafe(this.first, pair.first)) {
            return false;
        }
        if (!SharedUtils.objectsEqualNullSafe(this.second, pair.second)) {
            return false;
        }
        
        return true;
    }

    @Override
    public final int hashCode() {
        Object firstValue = this.first;
        // Null members count as 0, so member hashes 1 and 2 combine to 1 * 31 + 2 = 33.
        int hashCode = (firstValue == null ? 0 : firstValue.hashCode()) * 31;
        Object secondValue = this.second;
        return hashCode + (secondValue != null ? secondValue.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Prints as (a, b), with null members shown as null.
        return "(" + this.first + ", " + this.second + ")";
    }
}
