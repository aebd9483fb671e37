/*
 * Keeps the suspension state of ArchiveCrypto.openRemote. The fields hold that function's locals
 * across suspension points. invokeSuspend resumes it by recording the outcome and calling
 * openRemote again with this object as its continuation.
 */
package unnamed;

import android.content.Context;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationWrapper extends ContinuationImpl {

    public String path;
    public final ArchiveCrypto owner;
    public int label;
    public Object result;
    public Long timestamp;
    public String title;
    public Context context;
    public String bookKey;

    public ContinuationWrapper(ArchiveCrypto owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        // Setting the sign bit of label marks a resumed call. The null arguments passed below are
        // therefore not used as fresh input.
        this.label |= Integer.MIN_VALUE;
        return owner.openRemote(null, null, null, null, null, null, null, this);
    }
}
