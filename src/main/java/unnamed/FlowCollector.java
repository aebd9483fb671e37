/*
 * Re-declares Flow2's collect, taking a kotlinx coroutines FlowCollector and a Continuation.
 */
package unnamed;
import kotlin.coroutines.Continuation;

public interface FlowCollector extends Flow2 {
    @Override
    public Object collect(kotlinx.coroutines.flow.FlowCollector flowCollector2, Continuation continuation);

}
