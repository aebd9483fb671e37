/*
 * Immutable pair of a top offset and a height, with equality, hash and text form built from both
 * ints.
 */
package unnamed;

public final class Segment {
    public final int top;
    public final int height;

    public Segment(int top, int height) {
        this.top = top;
        this.height = height;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Segment)) {
            return false;
        }
        Segment segment = (Segment) obj;
        return this.top == segment.top && this.height == segment.height;
    }

    @Override
    public final int hashCode() {
        // Equals 31 * top + height; for example, top 2 and height 5 give 67.
        return Integer.hashCode(this.height) + (Integer.hashCode(this.top) * 31);
    }

    @Override
    public final String toString() {
        // Produces text of the form Segment(top=…, height=…).
        return Texts.concat("Segment(top=", ", height=", this.top, ")", this.height);
    }
}
