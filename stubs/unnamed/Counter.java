package unnamed;

/** Adapter: Counter -> compose-runtime's snapshot MutableIntState (the same thing as {@link IntState}). */
public class Counter extends IntState {
    public Counter(int value) {
        super(value);
    }
}
