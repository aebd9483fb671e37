/*
 * Read-only snapshot that reports reads to the owner function, has no write observer, and throws
 * IllegalStateException on any recorded modification. id counts active users and starts at 1 for
 * the snapshot itself. Nested snapshots raise and lower it, and when it reaches zero the snapshot
 * closes and releases its pinning. dispose gives up the snapshot's own count once and frees the
 * pinning handle under SessionCounter.lock.
 */
package unnamed;
import kotlin.jvm.functions.Function1;

public final class ReadOnlySnapshotRecord extends SnapshotBase {
    public final Function1 owner;
    public int id = 1;

    public ReadOnlySnapshotRecord(int i, SessionRecord snapshot, Function1 ownerTracker) {
        super(i, snapshot);
        this.owner = ownerTracker;
    }

    @Override
    public final void dispose() {
        // The disposed flag makes repeated dispose calls do nothing.
        if (!this.disposed) {
            // Releases this snapshot's own count. While nested snapshots still hold counts, the
            // close waits until they deactivate.
            this.nestedDeactivated();
            this.disposed = true;
            // The handle is released under the lock and then set to -1, so a later call does not
            // release it again. A negative handle means there is nothing to release.
            synchronized (SessionCounter.lock) {
                int idx = this.pinningHandle;
                if (idx >= 0) {
                    SessionCounter.releasePinningLocked(idx);
                    this.pinningHandle = -1;
                }
            }
        }
    }

    @Override
    public final Function1 getReadObserver() {
        return this.owner;
    }

    @Override
    public final boolean isReadOnly() {
        return true;
    }

    @Override
    public final Function1 getWriteObserver() {
        return null;
    }

    @Override
    public final void nestedActivated() {
        int i = this.id + 1;
        this.id = i;
    }

    @Override
    public final void nestedDeactivated() {
        int i = this.id - 1;
        this.id = i;
        if (i == 0) closeAndReleasePinning();
    }

    @Override
    public final void notifyObjectsInitialized() {
    }

    @Override
    public final void recordModified(ValueHolder4 value) {
        Context2 context = SessionCounter.defaultContext;
        String msg = "Cannot modify a state object in a read-only snapshot";
        IllegalStateException ill = new IllegalStateException(msg);
        throw ill;
    }

    @Override
    public final SnapshotBase takeNestedSnapshot(Function1 function) {
        SessionCounter.validateOpen(this);
        // Validation runs first. The nested snapshot then receives a read observer merged from the
        // new function and this owner, and has this snapshot as its parent.
        return new NestedReadOnlySnapshot(snapshotId, invalid, SessionCounter.mergedReadObserver(function, this.owner, true), this);
    }

}
