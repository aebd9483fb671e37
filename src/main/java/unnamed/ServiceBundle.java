package unnamed;

public final class ServiceBundle {
    public final ng4 executor;
    public final ServiceCallbacks callbacks;
    public final ServiceOptions options;
    /**
     * Starts as null until a result is stored.
     */
    public ServiceResult lastResult;

    public ServiceBundle(ng4 executor, ServiceCallbacks callbacks, ServiceOptions options) {
        lastResult = null;
        this.executor = executor;
        this.callbacks = callbacks;
        this.options = options;
    }
}
