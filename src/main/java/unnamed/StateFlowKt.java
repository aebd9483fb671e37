/*
 * Helpers for mutable state flows. They create a flow with null mapped to a sentinel, decide when
 * fusing leaves a state flow unchanged, and apply read-modify-write updates through
 * compare-and-set retry loops.
 */
package unnamed;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowImpl;

public abstract class StateFlowKt {

    /**
     * Marker objects distinguished by identity; the labels only aid debugging.
     */
    static final SymbolTag NONE = new SymbolTag("NONE");
    static final SymbolTag PENDING = new SymbolTag("PENDING");

    public static final <T> MutableStateFlow MutableStateFlow(T initialValue) {
        Object initialState = initialValue;
        // A null initial value is stored as NullSentinel.NULL, so the flow's internal state is
        // never null.
        if (initialValue == null) {
            initialState = NullSentinel.NULL;
        }
        return new StateFlowImpl(initialState);
    }

    public static final <T> Flow2 fuseStateFlow(ValueStateFlow stateFlow, CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        // The flow is returned unchanged only for capacity 0, 1 or -2 with DROP_OLDEST, the cases
        // treated as equivalent to a state flow. For example, capacity 1 with DROP_OLDEST returns
        // stateFlow, while capacity 1 with SUSPEND goes through fuseSharedFlow.
        return ((capacity >= 0 && capacity < 2 || capacity == -2) && onBufferOverflow == BufferOverflow.DROP_OLDEST) ? stateFlow : SharedFlowKt.fuseSharedFlow(stateFlow, context, capacity, onBufferOverflow);
    }

    public static final <T> T getAndUpdate(MutableStateFlow flow, Function1 updateState) {
        Object oldValue;
        do {
            oldValue = flow.getValue();
        } while (!flow.compareAndSet(oldValue, updateState.invoke(oldValue)));
        // Returns the value that was replaced, not the new one.
        return (T) oldValue;
    }

    public static final <T> void update(MutableStateFlow flow, Function1 updateState) {
        Object oldValue;
        do {
            oldValue = flow.getValue();
        } while (!flow.compareAndSet(oldValue, updateState.invoke(oldValue)));
    }

    public static final <T> T updateAndGet(MutableStateFlow flow, Function1 updateState) {
        Object newValue;
        Object oldValue;
        do {
            oldValue = flow.getValue();
            newValue = updateState.invoke(oldValue);
        } while (!flow.compareAndSet(oldValue, newValue));
        // Returns the value that was actually stored by the successful compareAndSet.
        return (T) newValue;
    }
}
