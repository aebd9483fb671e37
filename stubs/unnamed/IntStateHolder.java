package unnamed;

/** Adapter: IntStateHolder -> compose-runtime's snapshot MutableIntState (the same thing as {@link IntState}). */
public class IntStateHolder extends IntState {
    public IntStateHolder(int value) {
        super(value);
    }
}
