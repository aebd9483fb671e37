package dev.chrisbanes.haze;

import java.util.List;

/**
 * STAND-IN for haze's HazeStyle (not served here): background color, tints, blur radius, noise
 * factor and the fallback tint. The stand-in effect draws the tints and does not blur.
 */
public class HazeStyle {
    public final long backgroundColor;
    public final List<HazeTint> tints;
    public final float blurRadius;
    public final float noiseFactor;
    public final HazeTint fallbackTint;

    public HazeStyle(long backgroundColor, List<HazeTint> tints, float blurRadius, float noiseFactor,
                     HazeTint fallbackTint) {
        this.backgroundColor = backgroundColor;
        this.tints = tints;
        this.blurRadius = blurRadius;
        this.noiseFactor = noiseFactor;
        this.fallbackTint = fallbackTint;
    }

    /** The Kotlin default-argument form: mask bit 8 leaves the noise factor unspecified (-1). */
    public HazeStyle(long backgroundColor, List<HazeTint> tints, float blurRadius, int mask) {
        this(backgroundColor, tints, blurRadius, (mask & 8) != 0 ? -1.0F : 0.0F, HazeTint.DEFAULT);
    }
}
