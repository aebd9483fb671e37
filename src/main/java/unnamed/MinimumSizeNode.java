/*
 * Layout node that measures its single child and, when enabled, grows the reported width and
 * height to a minimum size read from a composition local, centering the child in the result.
 */
package unnamed;

public final class MinimumSizeNode extends BaseEventHandler implements LocalConsumerNode, IntrinsicMeasureBlock {
    @Override
    public final LayoutResult measure(MeasureScope measureScope, Constraints2 measurable, long j) {
        float f = ((FloatValue) Constants.currentValueOf(this, MinimumSizeLocals.minimumSize)).value;
        // Negative minimums become zero, which also turns enforcement off below.
        if (f < 0.0f) {
            f = 0.0f;
        }
        AlignedBox placeable = measurable.measureWith(j);
        boolean attached = this.expandToMin;
        int minSizePx = 0;
        // The minimum size is enforced only for a positive, defined size
        boolean enforce;
        if (attached && !Float.isNaN(f) && Float.compare(f, 0.0f) > 0) {
            enforce = true;
        } else {
            enforce = false;
        }
        if (!Float.isNaN(f)) {
            minSizePx = measureScope.o0(f);
        }
        int width = placeable.width;
        if (enforce) {
            // Example: a 30 by 20 child with a minimum of 48 ends up 48 by 48, while a larger
            // child keeps its own size.
            width = Math.max(width, minSizePx);
        }
        int height = placeable.height;
        if (enforce) {
            height = Math.max(height, minSizePx);
        }
        CenteredPlacement placement = new CenteredPlacement(width, placeable, height);
        return measureScope.d0(width, height, EmptyMapHolder.INSTANCE, placement);
    }
}
