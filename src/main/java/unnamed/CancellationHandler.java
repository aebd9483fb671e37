/*
 * Callback that receives a coroutine Segment and an index within it when cancellation happens.
 */
package unnamed;
import kotlinx.coroutines.internal.Segment;

public interface CancellationHandler {
    void invokeOnCancellation(Segment segment, int index);
}
