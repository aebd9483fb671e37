package unnamed;

/**
 * Adapter: y3.b is the static read the shrunk build left before an inlined compose state or
 * value factory (class initialisation); callers keep it in an unused local.
 */
public final class y3 {
    private y3() {
    }

    public static final int b = 0;

    /** y3.a(v) (MainActivity.renderApp's repoVersion): compose-runtime mutableIntStateOf(v), as the lf3 adapter. */
    public static lf3 a(int value) {
        return new lf3(value);
    }
}
