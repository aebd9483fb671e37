/*
 * Describes a linear gradient brush by its colors, its optional stops and packed start and end
 * offsets, and builds an Android LinearGradient once the drawing size is known. createShader
 * resolves infinite offset components against that size, checks the color and stop lists, converts
 * the colors to ints and builds the shader with tile mode 0. equals, hashCode and toString use the
 * same four fields, with the tile mode held at 0.
 */
package unnamed;

import android.graphics.LinearGradient;
import android.graphics.Shader;

import java.util.ArrayList;
import java.util.List;

public final class LinearGradientShader extends ShaderBrushBase {
    public final List<Color2> colors;
    public final List<Float> stops;
    public final long start;
    public final long end;

    public LinearGradientShader(List<Color2> colors, ArrayList<Float> stops, long start, long end) {
        this.colors = colors;
        this.stops = stops;
        this.start = start;
        this.end = end;
    }

    @Override
    public Shader createShader(long size) {
        // Infinite coordinates are replaced by the full width or height
        float startX = OffsetMath.getX(this.start) == Float.POSITIVE_INFINITY ? Sizes.width(size) : OffsetMath.getX(this.start);
        float startY = OffsetMath.getY(this.start) == Float.POSITIVE_INFINITY ? Sizes.height(size) : OffsetMath.getY(this.start);
        long packedStart = FloatMath.packFloats(startX, startY);
        float endX = OffsetMath.getX(this.end) == Float.POSITIVE_INFINITY ? Sizes.width(size) : OffsetMath.getX(this.end);
        float endY = OffsetMath.getY(this.end) == Float.POSITIVE_INFINITY ? Sizes.height(size) : OffsetMath.getY(this.end);
        long packedEnd = FloatMath.packFloats(endX, endY);
        List<Color2> colorList = this.colors;
        List<Float> stopList = this.stops;
        // checkColorStops sees both lists before any arrays are built from them.
        SharedUtils.checkColorStops(colorList, stopList);
        float x0 = OffsetMath.getX(packedStart);
        float y0 = OffsetMath.getY(packedStart);
        float x1 = OffsetMath.getX(packedEnd);
        float y1 = OffsetMath.getY(packedEnd);
        int[] colorValues = new int[colorList.size()];
        for (int i = 0; i < colorValues.length; i++) {
            colorValues[i] = SharedUtils.colorIdOf(colorList.get(i).value);
        }
        // Stops are converted together with the color list, and the tile mode is always
        // ReaderUtils.toTileMode(0).
        return new LinearGradient(x0, y0, x1, y1, colorValues, SharedUtils.toFloatArray(stopList, colorList), ReaderUtils.toTileMode(0));
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof LinearGradientShader) {
                LinearGradientShader linearGradientShader = (LinearGradientShader) obj;
                // stops may be null, hence the null-safe comparison; the offsets are compared in
                // their packed form.
                if (this.colors.equals(linearGradientShader.colors) && SharedUtils.objectsEqualNullSafe(this.stops, linearGradientShader.stops) && OffsetMath.equalsPacked(this.start, linearGradientShader.start) && OffsetMath.equalsPacked(this.end, linearGradientShader.end)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        int hashCode = this.colors.hashCode() * 31;
        List<Float> list = this.stops;
        // Combines colors and stops with the 31 multiplier, then folds in start and end;
        // Integer.hashCode(0) adds the fixed tile mode of 0.
        return Integer.hashCode(0) + MiscUtils.hashLongCombine(MiscUtils.hashLongCombine((hashCode + (list != null ? list.hashCode() : 0)) * 31, 31, this.start), 31, this.end);
    }

    public String toString() {
        long startOffset = this.start;
        // The start= and end= parts are printed only when FloatMath.isNaNPacked returns true for
        // that offset.
        String str = FloatMath.isNaNPacked(startOffset) ? "start=" + ((Object) OffsetMath.format(startOffset)) + ", " : "";
        long endOffset = this.end;
        return "LinearGradient(colors=" + this.colors + ", stops=" + this.stops + ", " + str + (FloatMath.isNaNPacked(endOffset) ? "end=" + ((Object) OffsetMath.format(endOffset)) + ", " : "") + "tileMode=" + ((Object) FloatMath.tileModeName(0)) + ")";
    }
}
