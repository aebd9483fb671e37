package unnamed;

/**
 * Provides a density, a shape and a size packed into a long.
 */
public interface DimensionSource {
    float getDensity();
    GradientStop getShape();
    long getSizeBits();
}
