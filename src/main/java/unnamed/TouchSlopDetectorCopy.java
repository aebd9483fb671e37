/*
 * Adds each pointer move to the packed offset in bits, and returns null while the tracked distance
 * stays under slopPx. Once the distance reaches the slop, it returns the boxed offset with the
 * slop removed. Without an orientation, the slop comes off along the offset's own direction. With
 * one, it comes off the main axis and the cross axis is kept as is.
 */
package unnamed;


/*
 * Copy of compose-foundation internals (DragGestureDetector's TouchSlopDetector: the accumulated
 * drag offset and addPointerInputChange past the touch slop, along an orientation or in any
 * direction), moved unchanged out of BitSet2.java (its kind 4). The real library is used; this stays
 * out of the build.
 */
final class TouchSlopDetectorCopy {
    public BitSet2(GestureOrientation orientation) {
        kind = 4;
        delegate = orientation;
        // The accumulated offset starts at zero.
        bits = 0L;
    }

    public Object computeSwipeOffset(PointerState ps, float slopPx) {
        long delta = DimensionValue.minus(ps.position, ps.previousPosition);
        // bits is updated before the check, so moves under the slop still add up across calls.
        long total = DimensionValue.plus(bits, delta);
        bits = total;

        GestureOrientation orientation = (GestureOrientation) delegate;
        GestureOrientation horizontal = GestureOrientation.Horizontal;

        float axis = orientation == null
                ? DimensionValue.getDistance(total)
                : Math.abs(orientation == horizontal ? DimensionValue.getX(total) : DimensionValue.getY(total));
        if (axis < slopPx) {
            return null;
        }

        long current = bits;
        long next;
        if (orientation == null) {
            float length = DimensionValue.getDistance(current);
            // Scales the offset to unit length. A total of (3, 4) has length 5, so with slopPx 2
            // the slop vector is (1.2, 1.6) and next is (1.8, 2.4).
            float x = Float.intBitsToFloat((int) (current >> 32)) / length;
            float y = Float.intBitsToFloat((int) (current & 0xffffffffL)) / length;
            long high = Float.floatToRawIntBits(x);
            long slop = DimensionValue.times(slopPx, Float.floatToRawIntBits(y) & 0xffffffffL | high << 32);
            next = DimensionValue.minus(bits, slop);
        } else {
            float primary = orientation == horizontal ? DimensionValue.getX(current) : DimensionValue.getY(current);
            long latest = bits;
            // Moves the main axis toward zero by slopPx: x = -10 with slopPx 8 gives -10 - (-1 ×
            // 8) = -2.
            float remaining = primary - Math.signum(orientation == horizontal ? DimensionValue.getX(latest) : DimensionValue.getY(latest)) * slopPx;
            long crossBits = bits;
            float secondary;
            if (orientation == horizontal) {
                secondary = DimensionValue.getY(crossBits);
            } else {
                secondary = DimensionValue.getX(crossBits);
            }
            // x stays first in the packed pair, whichever axis is the main one.
            next = orientation == horizontal
                    ? ComposeUtils3.packFloats(remaining, secondary)
                    : ComposeUtils3.packFloats(secondary, remaining);
        }

        return DimensionValue.box(next);
    }
}
