/*
 * Holds an atomic pending reference that starts empty and a FloatAnimState that starts at 0.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ValueSlot {
    public final AtomicReference pending = new AtomicReference<>(null);
    public final FloatAnimState state;

    public ValueSlot() {
        int initial = Constants.INITIAL;
        this.state = new FloatAnimState(0.0f);
    }
}
