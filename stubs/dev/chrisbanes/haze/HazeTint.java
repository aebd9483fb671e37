package dev.chrisbanes.haze;

/**
 * STAND-IN for haze's HazeTint (not served here): a tint color (packed compose Color) drawn over
 * an effect's area.
 */
public class HazeTint {
    /** The unspecified tint (packed Color.Unspecified), haze's default fallback tint. */
    public static final HazeTint DEFAULT = new HazeTint(16L);

    public final long color;

    public HazeTint(long color) {
        this.color = color;
    }
}
