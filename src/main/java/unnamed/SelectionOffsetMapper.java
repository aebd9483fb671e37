/*
 * Maps any argument to a packed integer offset that centres an item of the given size on the point
 * length times fraction along one axis, leaving the other axis at zero.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class SelectionOffsetMapper implements Function1 {

    // 0: offset along y, otherwise along x
    public final byte kind;

    public final float length;

    public final float fraction;

    public final float size;

    public SelectionOffsetMapper(float length, float fraction, float size, byte kind) {
        this.kind = kind;
        this.length = length;
        this.fraction = fraction;
        this.size = size;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // E.g. length 200, fraction 0.25 and size 20 give 50 - 10 = 40, packed as (0, 40)
                // here and as (40, 0) for the other kind.
                return LongBox.box(GlobalLock.packIntPair(0, ComposeHelper.roundToInt((this.length * this.fraction) - (this.size / 2.0f))));
            default:
                return LongBox.box(GlobalLock.packIntPair(ComposeHelper.roundToInt((this.length * this.fraction) - (this.size / 2.0f)), 0));
        }
    }
}
