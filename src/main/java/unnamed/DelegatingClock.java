/*
 * TimedSource that forwards both its snapshot and its timestamp to the ClockSource passed at
 * construction, with no state or logic of its own.
 */
package unnamed;

public final class DelegatingClock implements TimedSource {
    public final ClockSource delegate;

    public DelegatingClock(final ClockSource delegate) {
        this.delegate = delegate;
    }

    @Override
    public final SourceSnapshot getSnapshot() {
        return this.delegate.getSnapshot();
    }

    @Override
    public final long getTimestamp() {
        return this.delegate.getTimestamp();
    }
}
