package unnamed;

/**
 * Copy of androidx-savedstate internals: the lifecycle observer that SavedStateRegistry attaches
 * to track whether saving state is allowed (started from ON_START to ON_STOP). It was the other
 * kind of StoragePermissionObserver in the shrunk build, moved here unchanged. Stays out of the
 * build; the real androidx.savedstate library is used.
 */
public final class SavedStateAttachObserver implements LifecycleEventListener {
    public final byte kind;
    public final Object target;

    public SavedStateAttachObserver(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onStateChanged(ResultSource resultSource, LifecycleEvent lifecycleEvent) {
        byte kind = this.kind;
        Object target = this.target;
        switch (kind) {
            default:
                LifecycleCallback lifecycleCallback = (LifecycleCallback) target;
                // Started holds from ON_START to ON_STOP; all other events are ignored.
                if (lifecycleEvent == LifecycleEvent.ON_START) {
                    lifecycleCallback.isStarted = true;
                    return;
                } else if (lifecycleEvent == LifecycleEvent.ON_STOP) {
                    lifecycleCallback.isStarted = false;
                    return;
                } else {
                    return;
                }
        }
    }
}
