/*
 * An immutable pair of width and height with value equality.
 */
package unnamed;

public final class RegionSize {
    public final int height;
    public final int width;

    public RegionSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof RegionSize)) {
            return false;
        }

        if (this.width != ((RegionSize) other).width) {
            return false;
        }

        return this.height == ((RegionSize) other).height;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times width plus height; for example, width 2 and height 3 give 65, since
        // Integer.hashCode returns the value itself.
        return Integer.hashCode(this.height) + Integer.hashCode(this.width) * 31;
    }

    @Override
    public final String toString() {
        return Strings.format("Region(w=", ", h=", this.width, ")", this.height);
    }
}
