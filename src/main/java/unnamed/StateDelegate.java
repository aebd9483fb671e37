/*
 * Read-only State view of an ItemListCollector. isActive reads the collector's active field and
 * getValue reads its valueState on each call, so this class keeps no value of its own.
 */
package unnamed;

import androidx.compose.runtime.State;

public final class StateDelegate implements StateReadable, State {
    public final ItemListCollector collector;

    public StateDelegate(ItemListCollector collector) {
        this.collector = collector;
    }

    @Override
    public final boolean isActive() {
        return this.collector.active;
    }

    @Override
    public final Object getValue() {
        return this.collector.valueState.getValue();
    }
}
