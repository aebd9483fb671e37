/*
 * Per-job holder for the owning request and a listener list, with volatile cancelled and
 * dispatcher fields so writes are visible to other threads.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.Result;

public final class ListenerHolder {
    public volatile boolean cancelled;
    public final JobRequest owner;
    public final ArrayList listeners;

    public volatile Result dispatcher;

    public ListenerHolder(JobRequest owner) {
        this.owner = owner;
        this.listeners = new ArrayList<>(4);
    }
}
