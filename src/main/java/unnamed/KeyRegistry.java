/*
 * Checks a shared static map. allKeysMatch is true when the map is empty, or when every key passes
 * SharedUtils.objectsEqualNullSafe against the given key, and false at the first key that does
 * not.
 */
package unnamed;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class KeyRegistry {
    public static final ConcurrentHashMap registry = new ConcurrentHashMap<>();

    public static boolean allKeysMatch(String key) {
        ConcurrentHashMap concurrentHashMap = registry;
        if (!concurrentHashMap.isEmpty()) {
            for (Map.Entry entry : (Set<Map.Entry>) concurrentHashMap.entrySet()) {
                if (!SharedUtils.objectsEqualNullSafe(entry.getKey(), key)) {
                    return false;
                }
            }
        }
        return true;
    }
}
