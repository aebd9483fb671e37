/*
 * Interface used by select clauses: context lookup, disposal on completion, registration-phase
 * results and attempts to select.
 */
package unnamed;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.DisposableHandle;

public interface SelectInstance {
    void disposeOnCompletion(DisposableHandle handle);

    CoroutineContext getContext();

    void selectInRegistrationPhase(Object result);

    boolean trySelect(Object clause, Object result);
}
