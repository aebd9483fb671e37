package unnamed;

/**
 * The fold of a page turn as ReaderComposeUtils.createSpringParams builds it and fillSpringState reads
 * it: the fold's direction (cos and sin of its tilt), its distance from the origin along it, and the
 * radius of the curl.
 */
public final class SpringParams {
    public final float directionX;
    public final float directionY;
    public final float distance;
    public final float radius;

    public SpringParams(float directionX, float directionY, float distance, float radius) {
        this.directionX = directionX;
        this.directionY = directionY;
        this.distance = distance;
        this.radius = radius;
    }
}
