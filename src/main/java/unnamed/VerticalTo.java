/*
 * Path command that carries one y value and passes 3 to the PathCommand constructor. Equality and
 * hashing depend on y alone, through Float.compare and Float.hashCode.
 */
package unnamed;

public final class VerticalTo extends PathCommand {
    public final float y;

    public VerticalTo(float f) {
        super(3);
        this.y = f;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof VerticalTo)) {
                return false;
            }
            // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which keeps
            // equals consistent with Float.hashCode.
            return Float.compare(this.y, ((VerticalTo) obj).y) == 0;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.y);
    }

    @Override
    public final String toString() {
        return Lerp.appendFloat(new StringBuilder("VerticalTo(y="), this.y, ')');
    }
}
