/*
 * On class load, registers a ServiceFactory, wrapped in a ServiceFactoryAdapter, in
 * ServiceLocator's registry under a newly created ServiceKey.
 */
package unnamed;

public abstract class ServiceInit {
    public static volatile PathBuilder serviceRegistry;

    static {
        ServiceLocator locator = ServiceLocator.INSTANCE;
        ServiceKey key = ServiceKey.create();
        ServiceFactory factory = new ServiceFactory((byte) 5);
        locator.registry.register(key, new ServiceFactoryAdapter(factory, (byte) 7));
    }
}
