package unnamed;

/**
 * Adapter: PackedDefaults.marker is the static read the shrunk build left before an inlined compose state or
 * value factory (class initialisation); callers keep it in an unused local.
 */
public final class PackedDefaults {
    private PackedDefaults() {
    }

    public static final int marker = 0;
}
