/*
 * Keeps the state of RemotePdfLoader.openRemoteSource between suspensions: owner is the loader to
 * re-enter, and context and state hold values the call needs after it resumes.
 */
package unnamed;

import android.content.Context;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendedCall extends ContinuationImpl {
    public Context context;

    public RemotePdfLoader state;
    public final RemotePdfLoader owner;
    public int label;
    public Object result;

    public SuspendedCall(RemotePdfLoader owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit marks a resumption, so openRemoteSource restores its state from this object
        // instead of the null arguments.
        this.label |= Integer.MIN_VALUE;
        return this.owner.openRemoteSource(null, null, null, this);
    }
}
