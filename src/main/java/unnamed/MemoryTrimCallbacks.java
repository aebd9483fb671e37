/*
 * Android component callbacks that empty a StateHolder2's store on every configuration change, on
 * every low-memory signal and on every trim-memory call, whatever the trim level. Each clear runs
 * while holding the owner's monitor, so it cannot interleave with other code that synchronizes on
 * the same StateHolder2.
 */
package unnamed;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

public final class MemoryTrimCallbacks implements ComponentCallbacks2 {
    public final StateHolder2 owner;

    public MemoryTrimCallbacks(StateHolder2 stateHolder2) {
        this.owner = stateHolder2;
    }

    @Override // android.content.ComponentCallbacks
    public final void onConfigurationChanged(Configuration configuration) {
        StateHolder2 stateHolder2 = this.owner;
        synchronized (stateHolder2) {
            stateHolder2.store.clear();
        }
    }

    @Override // android.content.ComponentCallbacks
    public final void onLowMemory() {
        StateHolder2 stateHolder2 = this.owner;
        synchronized (stateHolder2) {
            stateHolder2.store.clear();
        }
    }

    @Override // android.content.ComponentCallbacks2
    public final void onTrimMemory(int i) {
        StateHolder2 stateHolder2 = this.owner;
        synchronized (stateHolder2) {
            stateHolder2.store.clear();
        }
    }
}
