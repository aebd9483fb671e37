/*
 * Job state node with no listener list, carrying only an active flag; its text form shows Active
 * or New according to that flag.
 */
package unnamed;

public final class EmptyState implements JobStateNode {
    private final boolean isActive;

    public EmptyState(boolean z) {
        this.isActive = z;
    }

    @Override
    public JobNodeList getList() {
        return null;
    }

    @Override
    public boolean isActive() {
        return this.isActive;
    }

    public String toString() {
        return MiscUtils.appendAndClose(new StringBuilder("Empty{"), isActive() ? "Active" : "New", '}');
    }
}
