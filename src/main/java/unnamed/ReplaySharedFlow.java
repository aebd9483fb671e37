package unnamed;

import java.util.List;

public interface ReplaySharedFlow extends Flow2 {
    @Override
    Object collect(FlowCollector2 flowCollector, cn0 continuation);

    /**
     * Returns the values a new collector would receive first.
     */
    List<Object> getReplayCache();
}
