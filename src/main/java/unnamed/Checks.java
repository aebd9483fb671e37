package unnamed;

public abstract class Checks {
    public static final ValueFactory instance;

    static {
        final ConfigPreset preset = ConfigPreset.DEFAULT;
        instance = new ValueFactory(preset, (byte)0);
    }

    /**
     * A holder with no checker counts as disabled at every position. Otherwise its checker decides
     * for n.
     */
    public static final boolean isEnabledAt(final Holder holder, final long n) {
        final Enabled checker = holder.getChecker();
        boolean enabledAt = false;
        if (checker != null) {
            enabledAt = checker.isEnabled(n);
        }
        return enabledAt;
    }
}
