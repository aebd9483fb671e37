/*
 * Value object that pairs a stroke width with a SolidColor brush. equals compares widths through
 * FloatValue.equalsFloat and brushes through their own equals, and toString formats the width with
 * FloatValue.toDisplayString.
 */
package unnamed;

public final class BorderStroke {
    public final SolidColor brush;
    public final float width;

    public BorderStroke(float width, SolidColor brush) {
        this.width = width;
        this.brush = brush;
    }

    public final boolean equals(Object o) {
        // Identical references return true at once; otherwise brush must be non-null, since its
        // equals is called directly.
        return this != o ? (o instanceof BorderStroke) && FloatValue.equalsFloat(this.width, ((BorderStroke) o).width) && this.brush.equals(((BorderStroke) o).brush) : true;
    }

    public final int hashCode() {
        return this.brush.hashCode() + Float.hashCode(this.width) * 31;
    }

    public final String toString() {
        return "BorderStroke(width=" + FloatValue.toDisplayString(this.width) + ", brush=" + this.brush + ')';
    }
}
