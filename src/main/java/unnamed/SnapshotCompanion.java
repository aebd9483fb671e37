/*
 * Switches the current thread's snapshot so that state reads go unobserved or go to a given
 * observer. makeWritable reuses a transparent or read-only snapshot that this thread owns,
 * clearing its read observer. Otherwise it makes a new observer-less transparent snapshot current.
 * applyObserver undoes this when given the earlier snapshot, the one makeWritable returned and the
 * observer to put back. runWithApplyObserver runs a block with an extra read observer and restores
 * the previous observers or snapshot afterwards, even when the block throws.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Copy of compose-runtime internals: Snapshot.Companion's makeCurrentNonObservable,
 * observe, restoreNonObservable and currentThreadSnapshot (Snapshot.kt), moved unchanged out of
 * UiHelpers2; only other copies (HazeDrawAction, ScrollLayoutNode) called them. The real library
 * is used; this file stays out of the build.
 */
public final class SnapshotCompanion {
    public static Snapshot makeWritable(Snapshot snapshot) {
        // A snapshot this thread already owns is reused in place; with its read observer cleared,
        // no reads are recorded until applyObserver puts the observer back.
        if (snapshot instanceof TransparentSnapshot) {
            TransparentSnapshot transparentSnapshot = (TransparentSnapshot) snapshot;
            if (transparentSnapshot.threadId == FlowCollectorRunner.currentGlobalId()) {
                transparentSnapshot.readObserver = null;
                return snapshot;
            }
        }
        if (snapshot instanceof ReadonlySnapshot) {
            ReadonlySnapshot readonlySnapshot = (ReadonlySnapshot) snapshot;
            if (readonlySnapshot.threadId == FlowCollectorRunner.currentGlobalId()) {
                readonlySnapshot.readObserver = null;
                return snapshot;
            }
        }
        // The new snapshot must later reach applyObserver, which disposes it and restores the
        // earlier one.
        Snapshot createTransparentSnapshot = ComposeGlobalState.createTransparentSnapshot(snapshot, null, false);
        createTransparentSnapshot.makeCurrent();
        return createTransparentSnapshot;
    }

    public static Object runWithApplyObserver(Function0 function0, Function1 function1) {
        // Without an observer there is nothing to install, so the block runs in the current
        // snapshot.
        if (function1 == null) {
            return function0.invoke();
        }
        Snapshot snapshot = (Snapshot) ComposeGlobalState.threadSnapshot.get();
        // On a same-thread transparent snapshot, the observer is composed with the existing read
        // observer. Both observers are restored in the finally block.
        if (snapshot instanceof TransparentSnapshot) {
            TransparentSnapshot transparentSnapshot = (TransparentSnapshot) snapshot;
            if (transparentSnapshot.threadId == FlowCollectorRunner.currentGlobalId()) {
                Function1 previousReadObserver = transparentSnapshot.readObserver;
                Function1 previousWriteObserver = transparentSnapshot.writeObserver;
                try {
                    transparentSnapshot.readObserver = ComposeGlobalState.composeObserver(function1, previousReadObserver, true);
                    transparentSnapshot.writeObserver = previousWriteObserver;
                    return function0.invoke();
                } finally {
                    transparentSnapshot.readObserver = previousReadObserver;
                    transparentSnapshot.writeObserver = previousWriteObserver;
                }
            }
        }
        Snapshot takeNestedSnapshot;
        // A current snapshot that is not a SessionTask gets a nested snapshot carrying the
        // observer. With no current snapshot, or with a SessionTask, a new transparent snapshot
        // wraps it.
        if (snapshot != null && !(snapshot instanceof SessionTask)) {
            if (function1 == null) {
                return function0.invoke();
            }
            takeNestedSnapshot = snapshot.takeNestedSnapshot(function1);
        } else {
            takeNestedSnapshot = new TransparentSnapshot(snapshot instanceof SessionTask ? (SessionTask) snapshot : null,
                    function1, null, true, false);
        }
        Object result;
        try {
            // The previous snapshot becomes current again before the nested one is disposed; each
            // step runs even if the block throws.
            Snapshot previous = takeNestedSnapshot.makeCurrent();
            try {
                result = function0.invoke();
            } finally {
                Snapshot.restoreCurrent(previous);
            }
        } finally {
            takeNestedSnapshot.dispose();
        }
        return result;
    }

    public static void applyObserver(Snapshot snapshot, Snapshot snapshot2, Function1 function1) {
        // The same snapshot on both sides means makeWritable reused it, so only its read observer
        // is restored; any other snapshot type throws.
        if (snapshot == snapshot2) {
            if (snapshot instanceof TransparentSnapshot) {
                ((TransparentSnapshot) snapshot).readObserver = function1;
                return;
            }
            if (snapshot instanceof ReadonlySnapshot) {
                ((ReadonlySnapshot) snapshot).readObserver = function1;
                return;
            }
            ThrowHelper.throwIllegalStateObject(snapshot, "Non-transparent snapshot was reused: ");
            return;
        }
        // Different snapshots: the earlier one becomes current again, then the one makeWritable
        // created is disposed.
        Snapshot.restoreCurrent(snapshot);
        snapshot2.dispose();
    }

    public static Snapshot currentSnapshot() {
        return (Snapshot) ComposeGlobalState.threadSnapshot.get();
    }
}
