package unnamed;

/**
 * Adapter: IntStateSupport.MARKER is the static read the shrunk build left before an inlined
 * mutableIntStateOf (compose-runtime's class initialisation); callers keep it in an unused local.
 */
public final class IntStateSupport {
    private IntStateSupport() {
    }

    public static final int MARKER = 0;
}
