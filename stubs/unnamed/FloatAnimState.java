package unnamed;

import androidx.compose.runtime.SnapshotMutableFloatStateImpl;

/**
 * Adapter: FloatAnimState -> compose-runtime's snapshot MutableFloatState (SnapshotMutableFloatStateImpl,
 * what mutableFloatStateOf(value) makes); {@code new FloatAnimState(v)} is the inlined mutableFloatStateOf(v).
 */
public class FloatAnimState extends SnapshotMutableFloatStateImpl {
    public FloatAnimState(float value) {
        super(value);
    }
}
