/*
 * Wraps one public HashMap that starts empty for each instance.
 */
package unnamed;

import java.util.HashMap;

public final class ItemCache {
    public final HashMap entries = new HashMap<>();
}
