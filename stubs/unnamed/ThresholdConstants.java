package unnamed;

/**
 * Adapter: ThresholdConstants.baseValue is the static read the shrunk build left before an inlined compose-runtime
 * state factory (class initialisation); callers keep it in an unused local.
 */
public final class ThresholdConstants {
    private ThresholdConstants() {
    }

    public static final int baseValue = 0;
}
