/*
 * Immutable holder of one CancellationHandler whose toString renders as WaiterEB(handler).
 */
package unnamed;

public final class WaiterHolder {
    public final CancellationHandler waiter;

    public WaiterHolder(CancellationHandler waiter) {
        this.waiter = waiter;
    }

    @Override
    public String toString() {
        return "WaiterEB(" + this.waiter + ')';
    }
}
