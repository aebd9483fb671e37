/*
 * Collects objects whose state changed into separate layout, draw, semantics and placement sets.
 * It asks snapshotObserver to run invalidateNodes when pending work first appears.
 * hasInvalidations and the scheduling check look only at the layout, draw and semantics sets.
 */
package unnamed;

public final class SnapshotInvalidationTracker {
    public final MethodReference invalidator;
    public final TrackedSet layoutObserver;
    public final TrackedSet drawObserver;
    public final TrackedSet semanticsObserver;
    public final TrackedSet placementObserver;
    public final ReceiverDispatcher snapshotObserver;

    public SnapshotInvalidationTracker(ReceiverDispatcher snapshotObserver, MethodReference invalidator) {
        this.snapshotObserver = snapshotObserver;
        this.invalidator = invalidator;
        int i = ScatterSetDefaults.sentinel;
        this.layoutObserver = new TrackedSet();
        this.drawObserver = new TrackedSet();
        this.semanticsObserver = new TrackedSet();
        this.placementObserver = new TrackedSet();
    }

    public final boolean hasInvalidations() {
        return this.layoutObserver.isNotEmpty() || this.semanticsObserver.isNotEmpty() || this.drawObserver.isNotEmpty();
    }

    public final void handleStateChange(TrackedSet map, Object obj) {
        // Schedule a single invalidation pass when the first pending entry appears
        if (map.add(obj) && this.layoutObserver.size + this.drawObserver.size + this.semanticsObserver.size == 1) {
            MethodReference invalidateNodes = new MethodReference(0, this, SnapshotInvalidationTracker.class, "invalidateNodes", "invalidateNodes()V", 0, (byte) 3);
            this.snapshotObserver.invoke(invalidateNodes);
        }
    }
}
