/*
 * Keeps a shared registry of weak references guarded by LOCK. removeDelegate prunes that registry,
 * and subclasses supply apply and handle.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;

public abstract class AbstractCallbackHost {
    public static final int NO_ID;
    public static final lk liveRefs;
    public static final Object LOCK;

    static {
        new ArrayDeque<>();
        NO_ID = 0xFFFFFF9C;
        liveRefs = new lk(0);
        LOCK = new Object();
    }

    /**
     * Removes each entry whose referent is the given delegate, and also each entry the garbage
     * collector has already cleared. All of this runs while holding LOCK, so two sweeps cannot
     * interleave over the shared registry.
     */
    public static void removeDelegate(dg delegate) {
        synchronized(LOCK) {
            lk refs = liveRefs;
            refs.getClass();
            gk iterator = new gk(refs);
            while(iterator.hasNext()) {
                Object host = ((WeakReference)iterator.next()).get();
                if(host == delegate || host == null) {
                    iterator.remove();
                }
            }
        }
    }

    public abstract void apply();

    public abstract boolean handle(int value);
}
