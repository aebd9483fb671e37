/*
 * Keeps a process-wide counter, start time and state flow in static fields. publish wraps a value
 * and the current startTime in a new ElapsedState and emits it. publicState exposes the same flow
 * read-only, starting from ElapsedState(0, 0).
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.StateFlow;

public abstract class ElapsedStateHolder {
    public static final AtomicInteger counter;
    public static final Object lock;
    public static final StateFlow publicState;
    public static long startTime;
    public static final MutableStateFlow stateFlow;
    public static volatile boolean running;

    public static void reset() {
        synchronized (lock) {
            // Publishes only when startTime actually changes, so repeated resets emit nothing new;
            // the emitted state carries the counter's current value with startTime 0.
            if (startTime != 0) {
                startTime = 0L;
                publish(counter.get());
            }
        }
    }

    static {
        ElapsedState initialState;
        AtomicInteger atomicInteger = new AtomicInteger(0);
        counter = atomicInteger;
        lock = new Object();
        initialState = new ElapsedState(0, 0L);
        MutableStateFlow mutableStateFlow = StateFlowKt.MutableStateFlow(initialState);
        stateFlow = mutableStateFlow;
        publicState = FlowKt.asStateFlow(mutableStateFlow);
    }

    public static void publish(int value) {
        ElapsedState newState;
        newState = new ElapsedState(value, startTime);
        stateFlow.setValue(newState);
    }
}
