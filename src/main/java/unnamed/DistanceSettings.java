package unnamed;

/**
 * How far a fold's shading reaches beside the curl: a share of the curl radius, kept between a
 * minimum and a maximum (CurveUtil.nearSettings for the cast shadow, farSettings for the back).
 */
public final class DistanceSettings {
    public final float min;
    public final float max;
    public final float factor;

    public DistanceSettings(float min, float max, float factor) {
        this.min = min;
        this.max = max;
        this.factor = factor;
    }

    public final float offsetFor(float radius) {
        return MathUtils.clamp(radius * factor, min, max);
    }
}
