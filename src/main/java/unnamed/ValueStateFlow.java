/*
 * Contract for a replaying shared flow that also exposes its current value through getValue.
 */
package unnamed;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;

import java.util.List;

public interface ValueStateFlow
extends ReplaySharedFlow {
    public Object getValue();

    @Override
    public Object collect(FlowCollector collector, Continuation continuation);

    @Override
    public List getReplayCache();
}
