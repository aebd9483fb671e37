/*
 * Timeline for a decaying animation. The constructor converts the start value to a vector and
 * derives the end value, a duration in nanoseconds and an end velocity; getValueAt and findFrame
 * then sample the decay per dimension at a play time in nanoseconds. Work vectors are cached on
 * the helper and reused across calls. LambdaPair supplies the value-to-vector function first and
 * the vector-to-value function second.
 */
package unnamed;
import kotlin.jvm.functions.Function1;

public final class VectorizedTargetAnimation implements Timeline {

    public final FragmentManagerState helper;
    public final LambdaPair converter;
    public final Object initialValue;
    public final TwoWayConverter initialVector;
    /**
     * Holds a copy of initialVelocity; getValueAt and findFrame read it as the starting velocity.
     */
    public final TwoWayConverter targetVector;
    public final Object targetValue;
    public final long durationNanos;
    public final TwoWayConverter velocityVector;

    public VectorizedTargetAnimation(StateHolder5 stateHolder5, LambdaPair lambdaPair, Object obj, TwoWayConverter initialVelocity) {
        FragmentManagerState fragmentManagerState = new FragmentManagerState(stateHolder5.stateSource);
        this.helper = fragmentManagerState;
        this.converter = lambdaPair;
        this.initialValue = obj;
        this.initialVector = (TwoWayConverter) lambdaPair.first.invoke(obj);
        this.targetVector = FutureExtKt.copyVector(initialVelocity);
        this.targetValue = lambdaPair.second.invoke(this.helper.getTargetVector(this.initialVector, initialVelocity));
        // The velocity cache vector is created lazily on the helper, and its size sets how many
        // dimensions the duration loop visits, so initialVelocity must have at least that many.
        TwoWayConverter durationVector = (TwoWayConverter) this.helper.velocityCache;
        if (durationVector == null) {
            durationVector = this.initialVector.newVector();
            this.helper.velocityCache = durationVector;
        }
        int size = durationVector.getSize();
        int i = 0;
        long iMax = 0L;
        // The longest per-dimension duration, converted from milliseconds to nanoseconds
        for (int dimension = 0; dimension < size; dimension++) {
            ImeControllerBase animationSpec = (ImeControllerBase) this.helper.dispatcherOrHost;
            float velocity = initialVelocity.get(dimension);
            // The exponential is scaled by 1000 and truncated to a long before the nanosecond
            // multiply, so fractions of a millisecond drop: 0.3456 gives 345, then 345,000,000 ns.
            iMax = Math.max(iMax, (long) (Math.exp(((VectorSpec) animationSpec.decaySpec).decelerationLog(velocity) / (SpecDefaults.DECELERATION_RATE - 1.0)) * 1000.0) * 1000000L);
        }
        this.durationNanos = iMax;
        this.velocityVector = FutureExtKt.copyVector(this.helper.getVelocityVector(this.durationNanos, this.initialVector, initialVelocity));
        int size2 = this.velocityVector.getSize();
        for (; i < size2; i++) {
            TwoWayConverter endVelocity = this.velocityVector;
            float component = endVelocity.get(i);
            endVelocity.set(i, MathUtils.coerceIn(component, -0.0F, 0.0F));
        }
    }

    @Override
    public final boolean isPaused() {
        return false;
    }

    @Override
    public final long getDuration() {
        return this.durationNanos;
    }

    @Override
    public final LambdaPair getMarkers() {
        return this.converter;
    }

    @Override
    public final TwoWayConverter findFrame(long j) {
        // Before the end, the velocity at j is recomputed from the start vector and the starting
        // velocity; at or after it, the end velocity fixed in the constructor is returned.
        return !isAtOrAfter(j) ? this.helper.getVelocityVector(j, this.initialVector, this.targetVector) : this.velocityVector;
    }

    @Override
    public final Object getValueAt(long j) {
        if (isAtOrAfter(j)) {
            return this.targetValue;
        }
        Function1 function1 = this.converter.second;
        FragmentManagerState fragmentManagerState = this.helper;
        // The value vector lives on the helper and is created on first use, so every call on this
        // instance overwrites the same vector before converting it.
        Object valueVector = fragmentManagerState.activeFragments;
        if (valueVector == null) {
            valueVector = this.initialVector.newVector();
            fragmentManagerState.activeFragments = valueVector;
        }
        int size = ((TwoWayConverter) valueVector).getSize();
        for (int i = 0; i < size; i++) {
            Object current = fragmentManagerState.activeFragments;
            if (current == null) {
                CoreUtils.throwUninitialized("valueVector");
                throw null;
            }
            ImeControllerBase animationSpec = (ImeControllerBase) fragmentManagerState.dispatcherOrHost;
            float start = this.initialVector.get(i);
            float velocity = this.targetVector.get(i);
            // Nanoseconds are truncated to milliseconds, and the fraction is play time over fling
            // duration, or 1 when the duration is 0; for example, 150 ms of 600 gives 0.25.
            long playTimeMillis = j / 1000000L;
            SpecSample sample = ((VectorSpec) animationSpec.decaySpec).flingInfo(velocity);
            long duration = sample.durationMillis;
            float fraction = duration > 0L ? (float) playTimeMillis / duration : 1.0F;
            // Each component moves from start by distance times the spline's distance at fraction,
            // signed by the sample's initial velocity.
            float distance = sample.distance;
            ((TwoWayConverter) current).set(i, Math.signum(sample.initialVelocity) * distance * Interpolators.splineAt(fraction).distance + start);
        }
        Object result = fragmentManagerState.activeFragments;
        if (result != null) {
            return function1.invoke((TwoWayConverter) result);
        }
        CoreUtils.throwUninitialized("valueVector");
        throw null;
    }

    @Override
    public final Object getCurrent() {
        return this.targetValue;
    }
}
