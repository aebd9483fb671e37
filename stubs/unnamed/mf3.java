package unnamed;

import androidx.compose.runtime.SnapshotMutableLongStateImpl;

/**
 * Adapter: mf3 (shrunk ParcelableSnapshotMutableLongState) -> compose-runtime's snapshot MutableLongState
 * (SnapshotMutableLongStateImpl, what mutableLongStateOf(value) makes).
 */
public class mf3 extends SnapshotMutableLongStateImpl {
    public mf3(long value) {
        super(value);
    }
}
