/*
 * tryComplete sets the value once, by compare-and-set from null. A null result is stored as
 * NULL_VALUE, because null means not yet completed.
 */
package unnamed;

public final class SafeCompletable extends FutureBase {
    public final boolean tryComplete(Object obj) {
        Object value = obj == null ? FutureBase.NULL_VALUE : obj;
        // Only the first caller succeeds; later calls return false and leave the stored value
        // unchanged.
        if (FutureBase.ATOMIC.casValue(this, null, value)) {
            FutureBase.complete(this);
            return true;
        }
        return false;
    }

    @Override // unnamed.FutureBase
    public final boolean fail(Throwable th) {
        throw null;
    }
}
