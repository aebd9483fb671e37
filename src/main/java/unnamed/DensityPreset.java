package unnamed;

/**
 * A size preset of the particle loading indicator (LoadingIndicatorKt's small, medium and large
 * sizes; WeatherParticleDrawer reads it as its settings): how many snow flakes each of the three
 * layers shows, how many rain streaks and petals, and the scale of a particle's size and fall speed.
 */
public final class DensityPreset {
    public final int[] snowCounts;
    public final short rainCount;
    public final byte petalCount;
    public final float scale;

    public DensityPreset(int[] snowCounts, int rainCount, int petalCount, float scale) {
        this.snowCounts = snowCounts;
        this.rainCount = (short) rainCount;
        this.petalCount = (byte) petalCount;
        this.scale = scale;
    }
}
