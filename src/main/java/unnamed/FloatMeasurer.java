/*
 * Single-method interface that turns a long value plus a Density into a float.
 */
package unnamed;

public interface FloatMeasurer {
    float measureFloat(long j, androidx.compose.ui.unit.Density density);
}
