/*
 * Immutable value holding four int bounds, minX to maxX and minY to maxY, with toString, equals
 * and hashCode all built on the same four fields; nothing checks that a minimum is at most its
 * maximum.
 */
package unnamed;

/**
 * Chunk 窗口范围。
 */
public final class ChunkWindow {

    public final int minX;
    public final int maxX;
    public final int minY;
    public final int maxY;

    public ChunkWindow(int minX, int maxX, int minY, int maxY) {
        super();
        this.minX = minX;
        this.maxX = maxX;
        this.minY = minY;
        this.maxY = maxY;
    }

    @Override
    public final String toString() {
        return "ChunkWindow(minX=" + this.minX + ", maxX=" + this.maxX + ", minY=" + this.minY + ", maxY=" + this.maxY + ")";
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31, over the same fields equals
        // compares, so equal windows hash alike.
        return ((((Integer.hashCode(this.minX) * 31) + Integer.hashCode(this.maxX)) * 31) + Integer.hashCode(this.minY)) * 31 + Integer.hashCode(this.maxY);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof ChunkWindow))
            return false;
        final ChunkWindow that = (ChunkWindow) other;
        return this.minX == that.minX && this.maxX == that.maxX
                && this.minY == that.minY && this.maxY == that.maxY;
    }
}
