/*
 * Builds Android RenderEffect blur and offset effects. When an input effect is given, the new
 * effect is chained onto it. RenderEffect is available only on API level 31 and later.
 */
package unnamed;

import android.graphics.RenderEffect;

public final class RenderEffectFactory {
    public static final RenderEffectFactory INSTANCE = new RenderEffectFactory();

    public final RenderEffect createBlur(MockupResult shader, float radiusX, float radiusY, int edgeTreatment) {
        if (shader == null) {
            // A null shader selects the overload without an input. edgeTreatment is mapped to a
            // TileMode by ReaderUtils.toTileMode.
            return RenderEffect.createBlurEffect(radiusX, radiusY, ReaderUtils.toTileMode(edgeTreatment));
        }
        return RenderEffect.createBlurEffect(radiusX, radiusY, shader.toPlatformEffect(), ReaderUtils.toTileMode(edgeTreatment));
    }

    public final RenderEffect createOffset(MockupResult input, long offset) {
        if (input == null) {
            // x and y are both unpacked from the one long offset by DimensionValue.
            return RenderEffect.createOffsetEffect(DimensionValue.getX(offset), DimensionValue.getY(offset));
        }
        return RenderEffect.createOffsetEffect(DimensionValue.getX(offset), DimensionValue.getY(offset), input.toPlatformEffect());
    }
}
