package unnamed;

/**
 * Adapter: ColorConstants.marker is the static read the shrunk build left before an inlined compose-runtime
 * state factory (class initialisation); callers keep it in an unused local.
 */
public final class ColorConstants {
    private ColorConstants() {
    }

    public static final int marker = 0;
}
