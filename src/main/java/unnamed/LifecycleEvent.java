/*
 * Lifecycle events, each mapped to the state a lifecycle holds after it.
 */
package unnamed;

public enum LifecycleEvent {
    ON_CREATE,
    ON_START,
    ON_RESUME,
    ON_PAUSE,
    ON_STOP,
    ON_DESTROY,
    ON_ANY;

    public static final LifecycleEventCompanion Companion = new LifecycleEventCompanion();

    /**
     * Switches on ordinal, so declaration order matters: CREATE and STOP give CREATED, START and
     * PAUSE give STARTED, and ON_ANY throws.
     */
    public final LifecycleState getTargetState() {
        switch (this.ordinal()) {
            case 0:
            case 4:
                return LifecycleState.CREATED;
            case 1:
            case 3:
                return LifecycleState.STARTED;
            case 2:
                return LifecycleState.RESUMED;
            case 5:
                return LifecycleState.DESTROYED;
            default:
                throw new IllegalArgumentException(this + " has no target state");
        }
    }
}
