package unnamed;

/**
 * Adapter: StateConfig.version is the static read the shrunk build left before an inlined
 * mutableIntStateOf (compose-runtime's class initialisation); callers keep it in an unused local.
 */
public final class StateConfig {
    private StateConfig() {
    }

    public static final int version = 0;
}
