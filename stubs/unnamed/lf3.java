package unnamed;

/**
 * Adapter: lf3 (shrunk ParcelableSnapshotMutableIntState) -> compose-runtime's snapshot MutableIntState
 * ({@link IntState}); its shrunk members {@code h()} / {@code i(v)} are getIntValue / setIntValue.
 */
public class lf3 extends Counter {
    public lf3(int value) {
        super(value);
    }

    public final int h() {
        return getIntValue();
    }

    public final void i(int value) {
        setIntValue(value);
    }
}
