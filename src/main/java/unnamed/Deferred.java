package unnamed;

import java.util.concurrent.CancellationException;

/**
 * A job that also produces a result. Beyond ActiveJob it adds await, getCompleted,
 * getCompletionExceptionOrNull and getOnAwait. The other members re-declare inherited ones.
 */
public interface Deferred extends ActiveJob {
    @Override
    ChildJob attachChild(ChildHandle child);

    /**
     * Takes a Continuation, so it is called as a suspending function that yields the completed
     * value.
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
    ContextElement get(ContextKey ContextKey);

    @Override
    CancellationException getCancellationException();

    @Override
    Flow getChildren();

    Object getCompleted();

    Throwable getCompletionExceptionOrNull();

    @Override
    ContextKey getKey();

    SelectClause1 getOnAwait();

    @Override
    SelectClauseDescriptor getOnJoin();

    @Override
    ActiveJob getParent();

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
    CoroutineContext minusKey(ContextKey ContextKey);

    @Override
    @ExperimentalApi
    ActiveJob plus(ActiveJob other);

    @Override
    CoroutineContext plus(CoroutineContext context);

    @Override
    boolean start();
}
