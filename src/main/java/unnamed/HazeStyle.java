/*
 * Value object for a haze look: background color, tint list, blur radius, noise factor and
 * fallback tint. The five-argument constructor stores values as given, and the mask constructor
 * derives them from bit flags and then delegates to it. equals, hashCode and toString each cover
 * all five fields, with color and blur compared and printed through their own helpers.
 */
package unnamed;
import kotlin.collections.EmptyList;

import java.util.List;

public final class HazeStyle {
    public final long backgroundColor;
    public final List tints;
    public final float blurRadius;
    public final float noiseFactor;
    public final HazeTint fallbackTint;
    /**
     * Mask 29 is binary 11101, so bits 1, 4 and 8 are set. f therefore gets
     * ColorHelper.defaultColor, a NaN blurRadius and a noiseFactor of -1, whatever the 0L and 0.0F
     * passed. Bit 16 is not read by the mask constructor.
     */
    public static final HazeStyle f = new HazeStyle(0L, EmptyList.INSTANCE, 0.0F, 29);

    /**
     * Bit 1 selects the default color and bit 4 makes blurRadius NaN. Bit 8 gives noiseFactor -1;
     * without it noiseFactor is 0, never a caller value. fallbackTint is always HazeTint.UNSPECIFIED.
     */
    public HazeStyle(long j, List list, float f, int i) {
        this((i & 1) != 0 ? ColorHelper.defaultColor : j, list, (i & 4) != 0 ? Float.NaN : f, (i & 8) != 0 ? -1.0F : 0.0F, HazeTint.UNSPECIFIED);
    }

    public HazeStyle(long j, List list, float f, float f2, HazeTint hazeTint) {
        this.backgroundColor = j;
        this.tints = list;
        this.blurRadius = f;
        this.noiseFactor = f2;
        this.fallbackTint = hazeTint;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HazeStyle)) {
            return false;
        }
        HazeStyle hazeStyle = (HazeStyle) obj;
        long j = hazeStyle.backgroundColor;
        int i = ColorHelper.initMarker;
        // Color and blur radius go through ColorCompare and FloatValue, while noiseFactor uses
        // Float.compare. A NaN noiseFactor therefore equals another NaN noiseFactor.
        return ColorCompare.equal(this.backgroundColor, j) && SharedUtils.areEqual(this.tints, hazeStyle.tints) && FloatValue.equal(this.blurRadius, hazeStyle.blurRadius) && Float.compare(this.noiseFactor, hazeStyle.noiseFactor) == 0 && SharedUtils.areEqual(this.fallbackTint, hazeStyle.fallbackTint);
    }

    @Override
    public final int hashCode() {
        int i = ColorHelper.initMarker;
        // The fallbackTint hash is added outside the chain; color, tints, blur and noise are mixed
        // in declaration order.
        return this.fallbackTint.hashCode() + ObjectUtils.mixFloat(ObjectUtils.mixFloat(CollectionHashing.mixList(Long.hashCode(this.backgroundColor) * 31, this.tints, 31), 31, this.blurRadius), 31, this.noiseFactor);
    }

    @Override
    public final String toString() {
        String strI = ColorHelper.format(this.backgroundColor);
        String strC = FloatValue.format(this.blurRadius);
        return "HazeStyle(backgroundColor=" + strI + ", tints=" + this.tints + ", blurRadius=" + strC + ", noiseFactor=" + this.noiseFactor
                + ", fallbackTint=" + this.fallbackTint + ")";
    }
}
