/*
 * Returns GlobalLifecycle.INSTANCE as its output on every call.
 */
package unnamed;

public final class DispatcherProvider implements ResultSource {
    @Override
    public final LifecycleObserverRegistry getOutput() {
        return GlobalLifecycle.INSTANCE;
    }
}
