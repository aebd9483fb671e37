/*
 * Immutable value holding minX, maxX, minY and maxY, with field-by-field equality, a hash built
 * from all four fields and a readable string form.
 */
package unnamed;

public final class ChunkWindow2 {
    public final int minX;
    public final int maxX;
    public final int minY;
    public final int maxY;

    public ChunkWindow2(int minX, int maxX, int minY, int maxY) {
        this.minX = minX;
        this.maxX = maxX;
        this.minY = minY;
        this.maxY = maxY;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof ChunkWindow2)) {
            return false;
        }
        if(this.minX != ((ChunkWindow2)other).minX) {
            return false;
        }
        if(this.maxX != ((ChunkWindow2)other).maxX) {
            return false;
        }
        if(this.minY != ((ChunkWindow2)other).minY) {
            return false;
        }
        return this.maxY == ((ChunkWindow2)other).maxY;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 0x1F (31), using only fields that
        // equals compares, so equal windows hash alike.
        return Integer.hashCode(this.maxY) + HashCombiner.hashCombine(this.minY, HashCombiner.hashCombine(this.maxX, Integer.hashCode(this.minX) * 0x1F, 0x1F), 0x1F);
    }

    @Override
    public String toString() {
        // minY and maxY are appended to the builder the helper returns, after the ', minY=' label
        // passed to it.
        return AnimatorHelper.concatIntsToBuilder("ChunkWindow(minX=", ", maxX=", this.minX, ", minY=", this.maxX).append(this.minY).append(", maxY=").append(this.maxY).append(")").toString();
    }
}
