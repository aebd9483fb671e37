/*
 * Holds the executor, callbacks and options given at construction, plus a lastResult field that
 * starts null and can be reassigned later.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ServiceBundle {
    public final Executor executor;
    public final ServiceCallbacks callbacks;
    public final ServiceOptions options;
    public ServiceResult lastResult;

    public ServiceBundle(Executor executor, ServiceCallbacks callbacks, ServiceOptions options) {
        lastResult = null;
        this.executor = executor;
        this.callbacks = callbacks;
        this.options = options;
    }
}
