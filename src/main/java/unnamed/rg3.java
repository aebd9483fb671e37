/*
 * Immutable pair of floats c and d with value equality, a matching hash, and a toString that
 * labels them x and y.
 */
package unnamed;

public final class rg3 extends ch3 {
    public final float c, d;

    public rg3(float c, float d) {
        super(1);
        this.c = c;
        this.d = d;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof rg3)) return false;

        rg3 that = (rg3) other;

        // Float.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, which matches
        // Float.hashCode.
        if (Float.compare(this.c, that.c) != 0) return false;
        if (Float.compare(this.d, that.d) != 0) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.d) + Float.hashCode(this.c) * 31;
    }

    @Override
    public final String toString() {
        return Lerp.p(new StringBuilder("ReflectiveQuadTo(x=").append(this.c).append(", y="), this.d, ')');
    }

}
