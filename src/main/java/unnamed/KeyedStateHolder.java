/*
 * Holds one key's state from a StateRegistry, and seeds its values holder from the map the
 * registry saved under that key.
 */
package unnamed;

import java.util.Map;

public final class KeyedStateHolder {
    public boolean initialized;
    public final Object key;
    public final MultiMapHolder values;

    public KeyedStateHolder(StateRegistry registry, Object key) {
        this.key = key;
        this.initialized = true;
        // This is null when nothing was saved for the key, and that null is passed on to
        // MultiMapHolder.
        Map map = (Map) registry.savedValues.get(key);
        RegistryAction registryAction = new RegistryAction(registry, (byte) 3);
        ValueFactory valueFactory = StateDefaults.defaultFactory;
        this.values = new MultiMapHolder(map, registryAction);
    }
}
