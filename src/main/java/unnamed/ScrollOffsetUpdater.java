/*
 * Suspend lambda that moves the scroll offset to follow a pointer position. Each call builds a
 * fresh instance carrying the packed position and runs its body straight away, since the body
 * never suspends.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import androidx.compose.foundation.ScrollState;

public final class ScrollOffsetUpdater extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final ScrollState state;
    public long timestamp;

    public ScrollOffsetUpdater(ScrollState state, Continuation continuation) {
        super(3, continuation);
        this.state = state;
    }

    @Override
    public final Object invoke(Object density, Object dimensionValue, Object continuation) {
        long j = DimensionValue.unbox(dimensionValue);
        Continuation continuation2 = (Continuation) continuation;
        ScrollOffsetUpdater scrollOffsetUpdater = new ScrollOffsetUpdater(this.state, continuation2);
        // The position is stored on the new instance so invokeSuspend can read it.
        scrollOffsetUpdater.timestamp = j;
        Unit unit = Unit.INSTANCE;
        scrollOffsetUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        d72.T(obj);
        long j = this.timestamp;
        ScrollState scrollState = this.state;
        // In reverse direction, x is measured from the far end of the track, and the drag origin
        // is then subtracted. For example, trackLength 300, x 100 and dragOrigin 20 give 180, or
        // 80 when not reversed.
        float d = (scrollState.reverseDirection ? scrollState.trackLength.getFloat() - DimensionValue.getX(j) : DimensionValue.getX(j)) - scrollState.dragOrigin.getFloat();
        scrollState.offset.setFloat(d);
        return Unit.INSTANCE;
    }
}
