/*
 * Singleton lifecycle built once with variant 1, with a shared static DispatcherProvider and a
 * fixed name from toString.
 */
package unnamed;

public final class GlobalLifecycle extends LifecycleObserverRegistry {
  public static final GlobalLifecycle INSTANCE = new GlobalLifecycle((byte) 1);
  public static final DispatcherProvider observer = new DispatcherProvider();

  public GlobalLifecycle(byte variant) {
    super(variant);
  }

  @Override
  public final String toString() {
    return "coil.request.GlobalLifecycle";
  }
}
