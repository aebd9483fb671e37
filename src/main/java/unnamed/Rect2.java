/*
 * Immutable axis-aligned rectangle stored as left, top, right and bottom floats, and every
 * operation returns a new instance. center, size and topLeft pack two floats into one long through
 * helper classes.
 */
package unnamed;

public final class Rect2 {
    public static final Rect2 Zero = new Rect2(0.0f, 0.0f, 0.0f, 0.0f);
    public final float bottom;
    public final float left;
    public final float right;
    public final float top;

    public Rect2(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Each set mask bit keeps the source rectangle's edge instead of the passed value: 1 for left,
     * 4 for right and 8 for bottom. top is always kept, so mask 9 keeps left and bottom and takes
     * only the passed right.
     */
    public static Rect2 copy(Rect2 rect, float left, float right, float bottom, int mask) {
        float f = rect.left;
        if ((mask & 1) != 0) {
            left = f;
        }
        float f2 = rect.right;
        if ((mask & 4) != 0) {
            right = f2;
        }
        float f3 = rect.bottom;
        if ((mask & 8) != 0) {
            bottom = f3;
        }
        return new Rect2(left, rect.top, right, bottom);
    }

    public final long center() {
        return FloatMath.packFloats((width() / 2.0f) + this.left, (height() / 2.0f) + this.top);
    }

    public final float height() {
        return this.bottom - this.top;
    }

    public final long size() {
        return ReaderComposeUtils.packFloats(width(), height());
    }

    public final long topLeft() {
        return FloatMath.packFloats(this.left, this.top);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Rect2)) {
            return false;
        }
        Rect2 rect2 = (Rect2) obj;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
        return Float.compare(this.left, rect2.left) == 0 && Float.compare(this.top, rect2.top) == 0 && Float.compare(this.right, rect2.right) == 0 && Float.compare(this.bottom, rect2.bottom) == 0;
    }

    public final float width() {
        return this.right - this.left;
    }

    public final Rect2 intersect(Rect2 other) {
        // Disjoint inputs give an inverted result. (0,0,10,10) with (20,0,30,10) yields left 20
        // and right 10, which isEmpty reports as empty.
        return new Rect2(Math.max(this.left, other.left), Math.max(this.top, other.top), Math.min(this.right, other.right), Math.min(this.bottom, other.bottom));
    }

    public final boolean isEmpty() {
        // A rectangle with zero width or zero height also counts as empty.
        return this.left >= this.right || this.top >= this.bottom;
    }

    public final int hashCode() {
        return Float.hashCode(this.bottom) + FloatHelper.mix(FloatHelper.mix(Float.hashCode(this.left) * 31, 31, this.top), 31, this.right);
    }

    public final boolean overlaps(Rect2 other) {
        // Rectangles that only touch do not overlap, so (0,0,10,10) and (10,0,20,10) return false.
        return !(this.right <= other.left) && !(other.right <= this.left) && !(this.bottom <= other.top) && !(other.bottom <= this.top);
    }

    public final Rect2 translate(float x, float y) {
        return new Rect2(this.left + x, this.top + y, this.right + x, this.bottom + y);
    }

    public final Rect2 deflate(long offset) {
        // Moves every edge by the offset's x and y, the same as translate with the packed
        // components.
        return new Rect2(this.left + Offset.x(offset), this.top + Offset.y(offset), this.right + Offset.x(offset), this.bottom + Offset.y(offset));
    }

    public final String toString() {
        return "Rect.fromLTRB(" + CollectionUtils.formatFloat(this.left) + ", " + CollectionUtils.formatFloat(this.top) + ", " + CollectionUtils.formatFloat(this.right) + ", " + CollectionUtils.formatFloat(this.bottom) + ')';
    }
}
