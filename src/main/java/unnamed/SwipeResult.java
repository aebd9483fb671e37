/*
 * Immutable record of one swipe: the card, its non-null key, the direction and the resulting
 * order, with value equality over all four.
 */
package unnamed;

import java.util.ArrayList;

public final class SwipeResult {
    public final Object card;
    public final Object key;
    public final Direction direction;
    /**
     * The list passed in is stored as given, so later changes to it affect equals, hashCode and
     * toString.
     */
    public final ArrayList resultingOrder;

    public SwipeResult(Object card, Object key, Direction direction, ArrayList order) {
        key.getClass(); // kotlin Intrinsics null check
        this.card = card;
        this.key = key;
        this.direction = direction;
        this.resultingOrder = order;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SwipeResult)) return false;
        SwipeResult o = (SwipeResult) obj;
        // card may be null and is compared null-safely.
        if (!SharedUtils.objectsEqualNullSafe(this.card, o.card)) return false;
        if (!SharedUtils.objectsEqualNullSafe(this.key, o.key)) return false;
        if (this.direction != o.direction) return false;
        // resultingOrder is dereferenced directly here and in hashCode, so both rely on it being
        // non-null.
        return this.resultingOrder.equals(o.resultingOrder);
    }

    @Override
    public final int hashCode() {
        Object obj = this.card;

        // A null card hashes as 0. The full hash is ((h(card)*31 + h(key))*31 + h(direction))*31 +
        // h(order).
        int i2 = ((obj == null ? 0 : obj.hashCode()) * 31)
                + this.key.hashCode();
        return (((i2 * 31)
                + this.direction.hashCode()) * 31)
                + this.resultingOrder.hashCode();
    }

    @Override
    public final String toString() {
        return "SwipeResult(card=" + this.card + ", key=" + this.key + ", direction=" + this.direction + ", resultingOrder=" + this.resultingOrder + ")";
    }

}
