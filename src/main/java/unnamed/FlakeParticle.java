package unnamed;

/**
 * One snow particle of the weather layer (LoadingIndicatorKt.newFlake; WeatherParticleDrawer calls
 * it Snowflake): position as fractions of the page, size in dp, its sway and drift (amplitudes in
 * dp, periods in seconds), phase in radians, spin in degrees a second, alpha and kind (0 dot,
 * 1 glow, 2 star). Guess: which of newFlake's four middle values is which sway/drift amplitude or
 * period is not told by the tree; they are taken in this order.
 */
public final class FlakeParticle {
    public final float x;
    public final float y;
    public final float size;
    public final float swayAmplitude;
    public final float swayPeriod;
    public final float driftAmplitude;
    public final float driftPeriod;
    public final float phase;
    public final float spin;
    public final float alpha;
    public final byte kind;

    public FlakeParticle(float x, float y, float size, float swayAmplitude, float swayPeriod, float driftAmplitude,
            float driftPeriod, float phase, float spin, float alpha, int kind) {
        this.x = x;
        this.y = y;
        this.size = size;
        this.swayAmplitude = swayAmplitude;
        this.swayPeriod = swayPeriod;
        this.driftAmplitude = driftAmplitude;
        this.driftPeriod = driftPeriod;
        this.phase = phase;
        this.spin = spin;
        this.alpha = alpha;
        this.kind = (byte) kind;
    }
}
