/*
 * Links nested scrolling to a paged container held in state. computeFling handles movement from
 * source 1 only while the container sits between pages. It feeds the horizontal component, clamped
 * to at most one page, into the container's scroll state and reports what was consumed.
 * onScrollCancel aborts with a CancellationException for source 2 when there is horizontal
 * velocity. createFlingResult wraps a copy of available.
 */
package unnamed;
import kotlin.coroutines.Continuation;

import java.util.concurrent.CancellationException;

public final class ScrollFlingConnector implements ScrollConnection {
    public final ContainerShape state;

    public ScrollFlingConnector(ContainerShape containerShape) {
        this.state = containerShape;
    }

    @Override
    public final long computeFling(int source, long velocity) {
        // Other sources consume nothing, which lets the scroll pass through untouched.
        if (source != 1) {
            return 0;
        }
        ContainerShape containerShape = this.state;
        // An offset fraction within 1e-6 of zero is treated as no offset, and nothing is consumed.
        if (!(Math.abs(containerShape.offsetFraction()) > 1e-06)) {
            return 0;
        }
        // The bounds run from the current offset in pixels to that offset shifted by one page
        // size against the offset's sign. With a positive fraction the two are swapped so the
        // lower bound comes first.
        float k = containerShape.offsetFraction() * containerShape.pageSize();
        float signum = k + (containerShape.pageSize() * (-Math.signum(containerShape.offsetFraction())));
        if (containerShape.offsetFraction() > 0.0f) {
            float swap = signum;
            signum = k;
            k = swap;
        }
        // For example, with fraction 0.25 and page size 400, k = 100 and signum = 100 - 400 =
        // -300. After the swap the bounds are -300 to 100, so an x of 500 is clamped to 100 and
        // negated to -100 before dispatch.
        float clamped = -MathUtils.coerceIn(DimensionValue.getX(velocity), k, signum);
        float consumed = -containerShape.scrollState.dispatchDelta(clamped);
        float y = DimensionValue.getY(velocity);
        // The consumed x goes into the high 32 bits and the original y into the low 32 bits as raw
        // float bits. The mask stops y's sign from spilling into the high half, and y is reported
        // unchanged.
        return ((long) Float.floatToRawIntBits(consumed) << 32) | (Float.floatToRawIntBits(y) & 4294967295L);
    }

    @Override
    public final Object createFlingResult(long consumed, long available, Continuation continuation) {
        return new PackedOffsetKt(PackedOffsetKt.copy(0.0f, 0.0f, 1, available));
    }

    @Override
    public final long onScrollCancel(long consumed, int source, long velocity) {
        // Only source 2 with a nonzero horizontal component throws. Every other case returns 0.
        if (source == 2 && DimensionValue.getX(velocity) != 0.0f) {
            throw new CancellationException("Scroll cancelled");
        }
        return 0L;
    }
}
