/*
 * Exposes a density, a Brush shape and a size packed into a long.
 */
package unnamed;

import androidx.compose.ui.graphics.Brush;

public interface DimensionSource {
    float getDensity();
    Brush getShape();
    long getSizeBits();
}
