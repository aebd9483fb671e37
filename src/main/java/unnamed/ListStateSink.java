package unnamed;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Each emitted List replaces the stored value as is. emit never suspends and always returns Unit.
 */
public final class ListStateSink implements FlowCollector {
    public final MutableValue listState;

    public ListStateSink(MutableValue mutableValue) {
        this.listState = mutableValue;
    }

    @Override // unnamed.FlowCollector2
    public final Object emit(Object obj, Continuation continuation) {
        List list = (List) obj;
        this.listState.setValue(list);
        return Unit.INSTANCE;
    }
}
