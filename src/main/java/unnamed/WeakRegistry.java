/*
 * One shared map with weakly held keys, its access synchronized.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public abstract class WeakRegistry {
    public static final Map cache = Collections.synchronizedMap(new WeakHashMap());
}
