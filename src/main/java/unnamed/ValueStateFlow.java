package unnamed;

import java.util.List;

/**
 * A replaying flow that also exposes its current value directly.
 */
public interface ValueStateFlow
extends ReplaySharedFlow {
    public Object getValue();

    @Override
    public Object collect(FlowCollector2 collector, Continuation continuation);

    @Override
    public List getReplayCache();
}
