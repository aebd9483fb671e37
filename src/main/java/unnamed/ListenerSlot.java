/*
 * Base for a slot that holds an enabled flag, a listener list and an optional callback; subclasses
 * define onUpdate.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.jvm.functions.Function0;

public abstract class ListenerSlot {
    /**
     * CopyOnWriteArrayList lets the list be iterated while listeners are added or removed.
     */
    public final CopyOnWriteArrayList listeners;
    public boolean enabled;
    public Function0 callback;

    public ListenerSlot(boolean enabled) {
        this.enabled = enabled;
        this.listeners = new CopyOnWriteArrayList();
    }

    public abstract void onUpdate();
}
