/*
 * Holds the state of one animation run. The current value and the running flag are observable
 * mutable states using structural equality; velocity, start time and play time are plain fields
 * that callers can update. The target, duration, converter and spec are fixed at construction.
 */
package unnamed;
import kotlin.jvm.functions.Function0;

public final class AnimationState {
    public final ReaderPreferences value;
    public final ReaderPreferences isRunning;
    public VectorValue velocity;
    public long startTime;
    public long playTimeNanos;
    public final long durationNanos;
    public final Object targetValue;
    public final ValueConverter converter;
    public final Function0 animationSpec;

    public AnimationState(Object initialValue, ValueConverter converter, VectorValue initialVelocity, long playTimeNanos,
                          Object targetValue, long durationNanos, Function0 animationSpec) {
        this.converter = converter;
        this.targetValue = targetValue;
        this.durationNanos = durationNanos;
        this.animationSpec = animationSpec;
        structuralEqualityPolicy policy = structuralEqualityPolicy.EQUALITY_POLICY;
        this.value = MutableStates.mutableStateOf(initialValue, policy);
        // The initial velocity goes through ChapterStore.copyOf before it is stored, rather than
        // being kept as passed.
        this.velocity = ChapterStore.copyOf(initialVelocity);
        this.playTimeNanos = playTimeNanos;
        // Long.MIN_VALUE is the sentinel the start time begins with before any value is assigned.
        this.startTime = Long.MIN_VALUE;
        // The running flag starts as TRUE.
        this.isRunning = MutableStates.mutableStateOf(Boolean.TRUE, policy);
    }
}
