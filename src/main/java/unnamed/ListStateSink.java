/*
 * Flow collector that copies each emitted list into a Compose MutableState, replacing the previous
 * value; emit finishes without suspending and returns Unit.
 */
package unnamed;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;
import androidx.compose.runtime.MutableState;

public final class ListStateSink implements FlowCollector {
    public final MutableState listState;

    public ListStateSink(MutableState mutableValue) {
        this.listState = mutableValue;
    }

    @Override // unnamed.FlowCollector2
    public final Object emit(Object obj, Continuation continuation) {
        // The cast requires every emitted value to be a List.
        List list = (List) obj;
        this.listState.setValue(list);
        return Unit.INSTANCE;
    }
}
