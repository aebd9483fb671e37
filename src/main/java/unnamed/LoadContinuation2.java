/*
 * Continuation that resumes RemoteLibraries.runSmbCall. It stores the resumed result, sets the top
 * bit of label and calls runSmbCall again with itself. A COROUTINE_SUSPENDED outcome is passed
 * through as is, and any other outcome is boxed with Results.box.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;

public final class LoadContinuation2
extends ContinuationImpl {
    public RemoteTarget L$0;
    public String L$1;
    public Object result;
    public int label;
    public final RemoteLibraries this_$variable;

    public LoadContinuation2(RemoteLibraries remoteLibraries, Continuation continuationImpl) {
        super(continuationImpl);
        this.this_$variable = remoteLibraries;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= 0x80000000;
        Object outcome = this.this_$variable.runSmbCall(null, null, this);
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return Results.box(outcome);
    }
}
