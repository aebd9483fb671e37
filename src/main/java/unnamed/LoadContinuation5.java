/*
 * Keeps the intermediate values of ComposeUtils.awaitLongPressOrUp across suspensions so the call
 * can resume where it stopped.
 */
package unnamed;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class LoadContinuation5 extends ContinuationImpl {
    public ChapterLoader target;
    public TimeoutDensity repo;

    public JobHandle cursor;
    public Object result;

    public int label;

    public LoadContinuation5(Continuation continuation) {
        super(continuation);
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the top bit of label marks a resumption, so awaitLongPressOrUp reads its state
        // from this object rather than from the null arguments.
        this.label |= Integer.MIN_VALUE;
        return ComposeUtils.awaitLongPressOrUp(null, null, null, this);
    }
}
