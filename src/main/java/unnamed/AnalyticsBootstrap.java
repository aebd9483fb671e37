/*
 * Keeps a shared volatile PathBuilder slot. When the class loads, it registers a FactoryAdapter
 * around a ConfigFactory for the ConfigType in the default service registry.
 */
package unnamed;

public abstract class AnalyticsBootstrap {
    public static volatile PathBuilder instance;

    static {
        ServiceRegistry registry0 = ServiceRegistry.DEFAULT;
        ConfigType type0 = ConfigType.get();
        ConfigFactory factory0 = new ConfigFactory((byte) 3);
        registry0.entries.register(type0, new FactoryAdapter(factory0, (byte) 7));
    }
}
