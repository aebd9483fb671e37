/*
 * Fling handler for scrolling. Each fling starts a float animation coroutine built from the start
 * velocity, this behaviour and the scroll scope, and runs it on a fixed dispatcher.
 */
package unnamed;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.Continuation;

public final class FlingBehavior implements ValueTransformer2 {
    public final ScrollDispatcher dispatcher;
    /**
     * Decay settings the animation coroutine can read through this instance. It is not final, so
     * it can be replaced between flings.
     */
    public StateHolder5 flingDecay;

    public FlingBehavior(StateHolder5 flingDecay) {
        this.flingDecay = flingDecay;
        this.dispatcher = androidx.compose.foundation.gestures.a.b;
    }

    @Override
    public final Object transform(ScrollScope scrollScope, float velocity, Continuation continuation) {
        FloatAnimateCoroutine snapshotProvider = new FloatAnimateCoroutine(velocity, this, scrollScope, null);
        // withContext suspends the caller until the animation coroutine finishes on the
        // dispatcher, and returns that coroutine's result.
        return BuildersKt.withContext(this.dispatcher, snapshotProvider, continuation);
    }
}
