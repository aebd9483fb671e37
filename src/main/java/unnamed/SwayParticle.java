package unnamed;

/**
 * One falling petal of the weather layer (WeatherParticleDrawer calls it Petal): position as
 * fractions of the page, size, fall and drift speeds and sway amplitude in dp (a second), sway
 * period in seconds, sway and flip phases in radians, rotation in degrees and its speed in degrees
 * a second, alpha and the index of its colour in the palette. The order is LoadingIndicatorKt's
 * (its comment: depth sets size, fall and alpha together).
 */
public final class SwayParticle {
    public final float x;
    public final float y;
    public final float size;
    public final float fallSpeed;
    public final float driftSpeed;
    public final float swayAmplitude;
    public final float swayPeriod;
    public final float swayPhase;
    public final float flipPhase;
    public final float rotation;
    public final float rotationSpeed;
    public final float alpha;
    public final int colorIndex;

    public SwayParticle(float x, float y, float size, float fallSpeed, float driftSpeed, float swayAmplitude,
            float swayPeriod, float swayPhase, float flipPhase, float rotation, float rotationSpeed, float alpha,
            int colorIndex) {
        this.x = x;
        this.y = y;
        this.size = size;
        this.fallSpeed = fallSpeed;
        this.driftSpeed = driftSpeed;
        this.swayAmplitude = swayAmplitude;
        this.swayPeriod = swayPeriod;
        this.swayPhase = swayPhase;
        this.flipPhase = flipPhase;
        this.rotation = rotation;
        this.rotationSpeed = rotationSpeed;
        this.alpha = alpha;
        this.colorIndex = colorIndex;
    }
}
