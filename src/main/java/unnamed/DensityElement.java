/*
 * A coroutine context element that carries an animated float. Its four CoroutineContext operations
 * delegate to ArchiveDetector helpers, and getFraction returns the current value of a
 * FloatAnimState that starts at 1.0.
 */
package unnamed;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class DensityElement implements FractionSource {
    /**
     * Created with value 1.0. getFraction reads its current value on each call.
     */
    public final FloatAnimState density;

    public DensityElement() {
        int unused = ScaleDefaults.flags;
        this.density = new FloatAnimState(1.0f);
    }

    @Override
    public final Object fold(Object obj, Function2 function2) {
        return ArchiveDetector.fold(this, obj, function2);
    }

    @Override
    public final CoroutineContext.Element get(CoroutineContext.Key contextKey) {
        return ArchiveDetector.get(this, contextKey);
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key contextKey) {
        return ArchiveDetector.minusKey(this, contextKey);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        // Unlike the other three delegations, this one passes the other context first and this
        // element second.
        return ArchiveDetector.plus(coroutineContext, this);
    }

    @Override
    public final float getFraction() {
        return this.density.getValue();
    }
}
