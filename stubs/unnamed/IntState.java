package unnamed;

import androidx.compose.runtime.SnapshotMutableIntStateImpl;

/**
 * Adapter: IntState -> compose-runtime's snapshot MutableIntState (SnapshotMutableIntStateImpl, what
 * mutableIntStateOf(value) makes); {@code new IntState(0)} is the inlined mutableIntStateOf(0).
 */
public class IntState extends SnapshotMutableIntStateImpl {
    public IntState(int value) {
        super(value);
    }
}
