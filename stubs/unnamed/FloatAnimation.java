package unnamed;

/** Adapter: FloatAnimation -> compose-runtime's snapshot MutableFloatState (the same thing as {@link FloatAnimState}). */
public class FloatAnimation extends FloatAnimState {
    public FloatAnimation(float value) {
        super(value);
    }
}
