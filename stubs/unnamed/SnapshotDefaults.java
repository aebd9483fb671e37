package unnamed;

/**
 * Adapter: SnapshotDefaults.marker is the static read the shrunk build left before an inlined compose state or
 * value factory (class initialisation); callers keep it in an unused local.
 */
public final class SnapshotDefaults {
    private SnapshotDefaults() {
    }

    public static final int marker = 0;
}
