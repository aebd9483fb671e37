/*
 * Keeps the state of a suspended StateCollector2.emit call. invokeSuspend resumes it by calling
 * emit again with this object, which holds the saved label, value and flow.
 */
package unnamed;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class FlowCollectorContinuation extends ContinuationImpl {
    public final StateCollector2 collector;
    public StateCollector2 stateFlow;
    public Object value;
    public Object result;
    public int label;

    public FlowCollectorContinuation(StateCollector2 collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override // unnamed.Continuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption, so emit continues from the saved label rather than
        // starting over.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
