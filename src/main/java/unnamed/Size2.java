/*
 * Immutable width/height pair of Constants values with value equality; DEFAULT_SIZE uses
 * UndefinedDimension.INSTANCE for both sides.
 */
package unnamed;

public final class Size2 {
    public static final Size2 DEFAULT_SIZE;
    public final Constants width;
    public final Constants height;

    public Size2(Constants width, Constants height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Size2) {
                Size2 size2 = (Size2) obj;
                if (this.width.equals(size2.width) && this.height.equals(size2.height)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 31 × width hash plus height hash, consistent with equals, which compares both
        // dimensions.
        return this.height.hashCode() + (this.width.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Size(width=" + this.width + ", height=" + this.height + ")";
    }

    static {
        // One singleton fills both dimensions, so DEFAULT_SIZE equals any Size2 built from two
        // UndefinedDimension.INSTANCE values.
        UndefinedDimension undefined = UndefinedDimension.INSTANCE;
        DEFAULT_SIZE = new Size2(undefined, undefined);
    }
}
