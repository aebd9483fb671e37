package unnamed;

/**
 * Observer wrapper that forwards a value to the callback only when the source's version differs
 * from the last forwarded one.
 */
public final class VersionedObserver implements ValueObserver {
    // Version of the source at the last forwarded value
    public int lastVersion = -1;

    public VersionedObserver(MainThreadLiveData source, DelegatingHandler callback) {
        this.source = source;
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object t) {
        int lastVersion = this.lastVersion;
        int newVersion = (source.version);
        // lastVersion starts at -1, so the first call forwards unless the source is at version -1.
        // Later calls at an unchanged version are dropped.
        if (lastVersion != newVersion) {
            this.lastVersion = newVersion;
            callback.onChanged(t);
        }
    }

    public final DelegatingHandler callback;

    public final MainThreadLiveData source;

    public final void subscribe() {
        // This registers this wrapper, not the callback, so the version check always runs first.
        source.addObserver(this);
    }
}
