package unnamed;

/**
 * Adapter: FloatAnimation -> compose-runtime's snapshot MutableFloatState (the same thing as {@link FloatAnimState}
 * and {@link kf3}: the evidence board hands its FloatAnimations to ActionLambda kind 0, which reads them as kf3).
 */
public class FloatAnimation extends kf3 {
    public FloatAnimation(float value) {
        super(value);
    }

    /** {@code animateTo(page)} (PlaybackToggleTask: the page slider's jump to an end): the position is set to it. */
    public void animateTo(int target) {
        setFloatValue(target);
    }
}
