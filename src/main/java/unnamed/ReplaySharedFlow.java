/*
 * Flow2 that adds getReplayCache, returning a list, alongside collect with a FlowCollector and
 * Continuation.
 */
package unnamed;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

import java.util.List;

public interface ReplaySharedFlow extends Flow2 {
    @Override
    Object collect(FlowCollector flowCollector, Continuation continuation);

    List<Object> getReplayCache();
}
