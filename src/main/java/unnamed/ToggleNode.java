/*
 * A node that counts toward its ToggleGroup's number of active members. setActive moves
 * group.count by one on each real state change. It calls onFirstActive when the count rises from
 * zero and onAllInactive when it falls to zero. It then calls onActivated if the node is still
 * active. canHandle, onDetached and onEvent are overridable defaults.
 */
package unnamed;

public abstract class ToggleNode {
    public boolean active;
    public final ToggleGroup group;
    public int index;
    public final ToggleCallback callback;

    public ToggleNode(ToggleGroup toggleGroup, ToggleCallback toggleCallback) {
        this.group = toggleGroup;
        // Starts at -1; nothing in this class changes it.
        this.index = -1;
        this.callback = toggleCallback;
    }

    public final void setActive(boolean active) {
        // Calls with the current state do nothing, so count moves by exactly one per transition.
        if (active != this.active) {
            this.active = active;
            int delta = active ? 1 : -1;
            ToggleGroup toggleGroup = this.group;
            int previous = toggleGroup.count;
            toggleGroup.count = delta + previous;
            // Only the outermost call dispatches; changes made by the callbacks are picked up by the loop.
            if (!toggleGroup.dispatching) {
                toggleGroup.dispatching = true;
                try {
                    while (true) {
                        boolean becameActive = true;
                        int current = toggleGroup.count;
                        // Example: count goes from 0 to 1 and onFirstActive runs. A callback then
                        // deactivates another node, bringing the count back to 0. The next pass
                        // sees the change from 1 to 0 and calls onAllInactive, and the pass after
                        // that finds no change and exits.
                        if (previous != current) {
                            boolean becameInactive = previous > 0 && current == 0;
                            // Only a change from exactly 0 to a positive count counts as becoming
                            // active. A change such as 1 to 2 notifies nothing.
                            if (previous != 0 || current <= 0) {
                                becameActive = false;
                            }
                            if (becameActive) {
                                toggleGroup.onFirstActive();
                            } else if (becameInactive) {
                                toggleGroup.onAllInactive();
                            }
                            previous = current;
                        } else {
                            break;
                        }
                    }
                } finally {
                    // Reset in finally, so an exception from a group callback does not leave
                    // dispatching stuck at true.
                    toggleGroup.dispatching = false;
                }
            }
            // Reads the field, not the argument, so a callback that deactivated this node during
            // dispatch causes onActivated to be skipped.
            if (this.active) {
                toggleGroup.onActivated(this);
            }
        }
    }

    public boolean canHandle() {
        return true;
    }

    public void onDetached() {
    }

    public boolean onEvent(Fragment fragment) {
        return false;
    }
}
