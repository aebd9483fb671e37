/*
 * Keeps the state of RemoteLibraries.openFileWithLimit across a suspension: the URL, two header
 * strings, the status code, the failure and the result. On resume it calls openFileWithLimit again
 * with this continuation and passes null for the first two arguments.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
    public String lastModified;
    public String etag;
    public Object result;
    public int labelBits;
    public String url;
    public Throwable failure;
    public final RemoteLibraries owner;
    public Integer statusCode;

    public FetchContinuation(RemoteLibraries j, Continuation en) {
        super(en);
        owner = j;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stores the result, flags the continuation as resumed and re-enters the suspending call.
        this.result = result;
        labelBits |= Integer.MIN_VALUE;
        return owner.openFileWithLimit(null, null, this);
    }
}
