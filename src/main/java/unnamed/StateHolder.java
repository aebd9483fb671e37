package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * Default [StateSource] holding a single packed size state, initially zero.
 */
public final class StateHolder implements StateSource {
    /**
     * Starts at packed value 0; structural equality means equal values are not treated as changes.
     */
    public final MutableState state = AppUtils2.createMutableState(new PackedSize(0L), SnapshotStateKt.structuralEqualityPolicy());
}
