package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Submits requests to the active connection, or returns a no-op handle when there is none.
 */
public final class RequestSubmitter {

    public final CallbackSet callbacks;
    public Context2 connection;
    public final Function1 errorHandler;

    public RequestSubmitter(Function1 function1) {
        this.errorHandler = function1;
        this.callbacks = new CallbackSet();
    }

    /**
     * Reads the connection once so the null check and the enqueue use the same value; with no
     * connection, nothing is queued and the shared no-op handle is returned.
     */
    public final PendingRequest submit(int n, long j) {
        Context2 context2 = this.connection;
        if (context2 != null) {
            RequestTask request = new RequestTask(context2, n, j, this.callbacks);
            ((TaskDispatcher) context2.queue).enqueue(request);
            return request;
        }
        return NullCallback.INSTANCE;
    }
}
