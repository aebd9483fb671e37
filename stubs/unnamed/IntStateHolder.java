package unnamed;

/** Adapter: IntStateHolder -> compose-runtime's snapshot MutableIntState (the same thing as {@link lf3}, the shrunk name of the same state). */
public class IntStateHolder extends lf3 {
    public IntStateHolder(int value) {
        super(value);
    }
}
