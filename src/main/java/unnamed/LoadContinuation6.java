/*
 * Saves the entity, callback, download state and target of a suspending FloatMath.m call. On
 * resumption it records the result, sets label's sign bit and re-enters FloatMath.m with
 * placeholder arguments and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public final class LoadContinuation6 extends ContinuationImpl {
    public BookEntity2 entity;
    public Function1 callback;
    public DownloadState downloadState;
    public LoadTarget target;
    public Object result;
    public int label;

    public LoadContinuation6(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return FloatMath.m(null, null, 0L, null, this);
    }
}
