/*
 * Select clause that completes after timeMillis. register either selects at once or schedules a
 * TimeoutTrigger through the context's Delay. getSelectClause exposes register through
 * RegisterReference.
 */
package unnamed;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.selects.SelectImplementation;
import kotlin.Unit;

public final class TimeoutClause {
    private final long timeMillis;

    public TimeoutClause(long l) {
        this.timeMillis = l;
    }

    public static void getSelectClause$annotations() {
    }

    final void register(SelectInstance selectInstance, Object object) {
        long l = this.timeMillis;
        // A zero or negative delay selects immediately, during registration, with Unit and
        // schedules nothing.
        if (l <= 0L) {
            selectInstance.selectInRegistrationPhase(Unit.INSTANCE);
            return;
        }
        TimeoutTrigger timeoutTrigger = new TimeoutTrigger(selectInstance, this);
        selectInstance.getClass();
        // The select instance must be a SelectImplementation, or this cast throws
        // ClassCastException.
        SelectImplementation selectImplementation = (SelectImplementation)selectInstance;
        CoroutineContext coroutineContext = selectImplementation.getContext();
        // The timeout handle is disposed when the select completes, so a win by another clause
        // cancels the pending trigger.
        selectImplementation.disposeOnCompletion(DelayKt2.getDelay(coroutineContext).invokeOnTimeout(l, timeoutTrigger, coroutineContext));
    }

    public final SelectClauseDescriptor getSelectClause() {
        RegisterReference registerReference = RegisterReference.INSTANCE;
        return new SelectClauseImpl(this, registerReference, null, 4, null);
    }
}
