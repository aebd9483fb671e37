package unnamed;

/**
 * One rain streak of the weather layer (WeatherParticleDrawer calls it RainDrop): position as
 * fractions of the page, fall speed in dp a second, length in dp and alpha.
 */
public final class StreakParticle {
    public final float x;
    public final float y;
    public final float speed;
    public final float length;
    public final float alpha;

    public StreakParticle(float x, float y, float speed, float length, float alpha) {
        this.x = x;
        this.y = y;
        this.speed = speed;
        this.length = length;
        this.alpha = alpha;
    }
}
