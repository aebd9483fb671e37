/*
 * Dispatcher decorator. create delegates to the wrapped source and wraps each result in a
 * TimedHandleResult carrying the fixed timeMs. Equality and hashing cover both source and timeMs,
 * so wrappers around equal sources with different times are distinct.
 */
package unnamed;

public final class TimedSourceWrapper implements Dispatcher {
    public final Dispatcher source;
    public final long timeMs;

    public TimedSourceWrapper(ContextHandle contextHandle, long j) {
        this.source = contextHandle;
        this.timeMs = j;
    }

    @Override
    public final HandleResult create(LambdaPair lambdaPair) {
        return new TimedHandleResult(this.source.create(lambdaPair), this.timeMs);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof TimedSourceWrapper)) {
            return false;
        }
        TimedSourceWrapper timedSourceWrapper = (TimedSourceWrapper) obj;
        return timedSourceWrapper.timeMs == this.timeMs && SharedUtils.areEqual(timedSourceWrapper.source, this.source);
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.timeMs) + (this.source.hashCode() * 31);
    }
}
