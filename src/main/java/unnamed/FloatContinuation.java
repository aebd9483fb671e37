/*
 * Holds the state of FloatTasks.run across a suspension: float values, the DownloadState and a
 * float holder live in these fields, with result and label alongside.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Ref;

public final class FloatContinuation extends ContinuationImpl {
    public float value;
    public DownloadState downloadState;
    public Ref.FloatRef floatHolder;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Stores the resumed value, sets the sign bit of label, and re-enters FloatTasks.run with
        // this frame and null or zero arguments.
        this.label |= Integer.MIN_VALUE;
        return FloatTasks.run(null, 0.0f, null, null, null, this);
    }

    public FloatContinuation(Continuation continuation) {
        super(continuation);
    }
}
