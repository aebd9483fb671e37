/*
 * Both fields are volatile, so each write is visible to reads on other threads.
 */
package unnamed;

import kotlin.Pair;

public final class VolatileStateHolder {
    public volatile boolean ready;
    public volatile Pair cache;
}
