/*
 * Declares a coroutine Job that also carries a result. It redeclares the Job and CoroutineContext
 * members and adds await, getCompleted, getCompletionExceptionOrNull and getOnAwait for reading
 * that result.
 */
package unnamed;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.ChildJob;
import kotlinx.coroutines.ChildHandle;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.flow.Flow;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.selects.SelectClause1;

import java.util.concurrent.CancellationException;

public interface Deferred extends Job {
    @Override
    ChildHandle attachChild(ChildJob child);

    /**
     * Takes the caller's Continuation per Kotlin's suspend calling convention, so the returned
     * Object is either the value or the suspension marker.
     */
    Object await(Continuation continuation);

    @Override
    @ExperimentalApi
    void cancel();

    @Override
    void cancel(CancellationException cause);

    @Override
    @ExperimentalApi
    boolean cancel(Throwable cause);

    @Override
    Object fold(Object initial, Function2 operation);

    @Override
    CoroutineContext.Element get(CoroutineContext.Key ContextKey);

    @Override
    CancellationException getCancellationException();

    @Override
    Flow getChildren();

    /**
     * Reads the outcome directly, whereas await goes through a Continuation.
     */
    Object getCompleted();

    Throwable getCompletionExceptionOrNull();

    @Override
    CoroutineContext.Key getKey();

    /**
     * Lets the await take part in a select expression as a clause that produces the result.
     */
    SelectClause1 getOnAwait();

    @Override
    SelectClauseDescriptor getOnJoin();

    @Override
    Job getParent();

    @Override
    DisposableHandle invokeOnCompletion(Function1 handler);

    @Override
    DisposableHandle invokeOnCompletion(boolean onCancelling, boolean invokeImmediately, Function1 handler);

    @Override
    boolean isActive();

    @Override
    boolean isCancelled();

    @Override
    boolean isCompleted();

    @Override
    Object join(Continuation continuation);

    @Override
    CoroutineContext minusKey(CoroutineContext.Key ContextKey);

    @Override
    @ExperimentalApi
    Job plus(Job other);

    @Override
    CoroutineContext plus(CoroutineContext context);

    @Override
    boolean start();
}
