/*
 * Holds a state reference and a version. link copies both fields from another record under
 * ReaderUtils.nullLock, and child starts a new record with the same state and version 0.
 */
package unnamed;

public final class CopyableState extends Node {

    public StateReference state;
    public int version;

    public CopyableState(StateReference stateReference) {
        this.state = stateReference;
    }

    @Override
    public final void link(Node source) {
        source.getClass();
        CopyableState copyableState = (CopyableState) source;
        synchronized (ReaderUtils.nullLock) {
            this.state = copyableState.state;
            this.version = copyableState.version;
        }
    }

    @Override
    public final Node child() {
        return new CopyableState(this.state);
    }
}
