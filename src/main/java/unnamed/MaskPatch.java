/*
 * Holds a byte grid of width by height cells together with two rectangles, one in box coordinates
 * and one in bmp coordinates. copy builds a variant that differs only in its bmp values. Equality
 * and hashing are by identity, so two patches with identical contents are still distinct keys.
 * toString prints every field, including the whole grid.
 */
package unnamed;

import java.util.Arrays;

public final class MaskPatch {

    public final byte[] grid;
    public final int width;
    public final int height;
    public final float boxX1;
    public final float boxY1;
    public final float boxX2;
    public final float boxY2;
    public final float bmpX1;
    public final float bmpY1;
    public final float bmpX2;
    public final float bmpY2;

    public MaskPatch(byte[] grid, int width, int height, float box_x1, float box_y1, float box_x2,
            float box_y2, float bmp_x1, float bmp_y1, float bmp_x2, float bmp_y2) {
        this.grid = grid;
        this.width = width;
        this.height = height;
        this.boxX1 = box_x1;
        this.boxY1 = box_y1;
        this.boxX2 = box_x2;
        this.boxY2 = box_y2;
        this.bmpX1 = bmp_x1;
        this.bmpY1 = bmp_y1;
        this.bmpX2 = bmp_x2;
        this.bmpY2 = bmp_y2;
    }

    /**
     * Grid, size and box always come from the given patch, and the grid array is shared rather
     * than copied. Mask bit 0x80 keeps bmpX1 and bit 0x200 keeps bmpX2, so a mask of 0x280 keeps
     * both. bmpY1 and bmpY2 are always taken from the arguments, whatever the mask.
     */
    public static MaskPatch copy(MaskPatch patch, float bmp_x1, float bmp_y1, float bmp_x2,
            float bmp_y2, int mask) {
        byte[] grid = patch.grid;
        int width = patch.width;
        int height = patch.height;
        float box_x1 = patch.boxX1;
        float box_y1 = patch.boxY1;
        float box_x2 = patch.boxX2;
        float box_y2 = patch.boxY2;
        // a set mask bit keeps the patch's own value
        float new_bmp_x1 = (mask & 0x80) != 0 ? patch.bmpX1 : bmp_x1;
        float new_bmp_x2 = (mask & 0x200) != 0 ? patch.bmpX2 : bmp_x2;
        return new MaskPatch(grid, width, height, box_x1, box_y1, box_x2, box_y2, new_bmp_x1,
                bmp_y1, new_bmp_x2, bmp_y2);
    }

    @Override
    public final boolean equals(Object object) {
        // Identity comparison only: a patch from copy is never equal to its source, even when the
        // same values are passed.
        return this == object;
    }

    @Override
    public final int hashCode() {
        return System.identityHashCode(this);
    }

    @Override
    public final String toString() {
        // Arrays.toString prints every byte of the grid, so the output grows with width times
        // height.
        String content = Arrays.toString(grid);
        StringBuilder builder = new StringBuilder("MaskPatch(grid=");
        builder.append(content);
        builder.append(", w=");
        builder.append(width);
        builder.append(", h=");
        builder.append(height);
        builder.append(", boxX1=");
        builder.append(boxX1);
        builder.append(", boxY1=");
        Lerp.appendFloatPair(builder, boxY1, ", boxX2=", boxX2, ", boxY2=");
        Lerp.appendFloatPair(builder, boxY2, ", bmpX1=", bmpX1, ", bmpY1=");
        Lerp.appendFloatPair(builder, bmpY1, ", bmpX2=", bmpX2, ", bmpY2=");
        return Lerp.appendLastFloat(builder, bmpY2, ")");
    }

}
