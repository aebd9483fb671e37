/*
 * Both setters return this without storing anything, and cancel does nothing, so calls can be
 * chained but never take effect.
 */
package unnamed;

// Timeout that ignores all settings.
public final class InstantDelay extends Timeout {
    @Override
    public final Timeout setDelay(long timeout) {
        return this;
    }

    @Override
    public final Timeout setTimeout(long timeout) {
        return this;
    }

    @Override
    public final void cancel() {
    }
}
