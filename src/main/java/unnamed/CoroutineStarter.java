package unnamed;

public final class CoroutineStarter extends ExceptionHandlingScope {

    private final ContinuationHandle continuation;

    public CoroutineStarter(ExecutionContext coroutineContext, BinaryFunction function2) {
        super(coroutineContext, false);
        // The continuation is built here but is only launched when onStart runs.
        this.continuation = ComparisonUtil.createContinuation(function2, this, this);
    }

    @Override
    public void onStart() {
        CoroutineLaunch.startCoroutineCancellable(this.continuation, this);
    }
}
