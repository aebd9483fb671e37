/*
 * Scoped coroutine whose childCancelled returns false, so a failing child does not cancel this
 * scope.
 */
package unnamed;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class NonCancellingScope extends ScopedCoroutine {
    public NonCancellingScope(CoroutineContext context, Continuation completion) {
        super(context, completion);
    }

    @Override
    public boolean childCancelled(Throwable cause) {
        return false;
    }
}
