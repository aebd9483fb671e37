package unnamed;

import androidx.compose.runtime.snapshots.Snapshot;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Adapter: SnapshotUtils -> compose-runtime {@code Snapshot.Companion}'s published steps of
 * {@code Snapshot.withoutReadObservation} (currentThreadSnapshot, makeCurrentNonObservable,
 * restoreNonObservable; what the inline function compiles to).
 */
public final class SnapshotUtils {
    private SnapshotUtils() {
    }

    public static Snapshot currentSnapshot() {
        return Snapshot.Companion.getCurrentThreadSnapshot();
    }

    public static Snapshot makeCurrentNonObservable(Snapshot snapshot) {
        return Snapshot.Companion.makeCurrentNonObservable(snapshot);
    }

    public static void restoreNonObservable(Snapshot snapshot, Snapshot nonObservable, Function1<Object, Unit> observer) {
        Snapshot.Companion.restoreNonObservable(snapshot, nonObservable, observer);
    }
}
