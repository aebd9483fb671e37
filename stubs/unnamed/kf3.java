package unnamed;

/**
 * Adapter: kf3 (shrunk ParcelableSnapshotMutableFloatState) -> compose-runtime's snapshot MutableFloatState
 * ({@link FloatAnimState}); its shrunk members {@code h()} / {@code i(v)} are getFloatValue / setFloatValue.
 */
public class kf3 extends FloatAnimState {
    public kf3(float value) {
        super(value);
    }

    public final float h() {
        return getFloatValue();
    }

    public final void i(float value) {
        setFloatValue(value);
    }
}
