/*
 * Holds one process-wide static HashMap together with a separate static lock object.
 */
package unnamed;

import java.util.HashMap;

public abstract class GlobalCaches {
    public static final Object lock = new Object();
    public static final HashMap cache = new HashMap<>();
}
