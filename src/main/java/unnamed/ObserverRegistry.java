/*
 * Android Observable that reports whether any observer is registered in its inherited list.
 */
package unnamed;

import android.database.Observable;

public final class ObserverRegistry extends Observable {
    public final boolean hasObservers() {
        return !this.mObservers.isEmpty();
    }
}
