/*
 * Suspension state for PageBoundaryRenderer.detectWebtoon; invokeSuspend saves the resumed result,
 * sets the sign bit of suspendFlags, and calls detectWebtoon again with null arguments and this
 * object.
 */
package unnamed;

import android.content.Context;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContextSuspendJob extends ContinuationImpl {
    public Context context;
    public PageSource session;
    public int suspendFlags;

    public String key;
    public Object result;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.suspendFlags |= Integer.MIN_VALUE;
        return PageBoundaryRenderer.INSTANCE.detectWebtoon(null, null, null, this);
    }

    public ContextSuspendJob(Continuation continuation) {
        super(continuation);
    }
}
