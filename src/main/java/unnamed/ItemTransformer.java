/*
 * Sets the transform of a GraphicsLayerScope in one of two modes fixed by the constructor. Mode 0
 * adds a DrawContext rotation to an array entry, sets the origin from the two floats and a shadow
 * of twice the density. Mode 1 translates the layer from a tracked offset state and rotates it
 * toward an anchor state.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.compose.ui.graphics.GraphicsLayerScope;

/**
 * Graphics layer block: mode 0 rotates around a pivot and adds a shadow, mode 1 follows a tracked offset.
 */
public final class ItemTransformer implements Function1 {
    /** 0 -> rotation around a pivot, 1 -> translation and rotation from tracked states. */
    public final byte kind;
    /**
     * The meaning of these fields depends on the mode: in mode 0 they hold a float array, a
     * DrawContext and two plain floats, and in mode 1 two MutableStates and two sizes.
     */
    public final Object parameters;
    public final Object state;
    public final float halfHeight;
    public final float halfWidth;
    public ItemTransformer(float halfWidth, float halfHeight, MutableState state, MutableState parameters) {
        this.kind = 1;
        this.halfWidth = halfWidth;
        this.halfHeight = halfHeight;
        this.state = state;
        this.parameters = parameters;
    }

    public ItemTransformer(DrawContext delegate, float[] projectionMatrix, float fovDegrees, float baseAlpha) {
        this.kind = 0;
        this.state = delegate;
        this.parameters = projectionMatrix;
        this.halfWidth = fovDegrees;
        this.halfHeight = baseAlpha;
    }

    public final Object invoke(Object obj) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object parameters = this.parameters;
        Object state = this.state;
        float halfHeight = this.halfHeight;
        float halfWidth = this.halfWidth;
        switch (kind) {
            case 0: {
                DrawContext where = (DrawContext) state;
                float[] what = (float[]) parameters;
                GraphicsLayerScope layer = (GraphicsLayerScope) obj;
                // Adds element 3 of the array to the context's rotation, so the array needs at
                // least four entries.
                layer.setRotationZ(where.rotation + what[3]);
                GraphicsLayers.setTransformOrigin(layer, ComposeSetter.packOrigin(halfWidth, halfHeight));
                layer.setShadowElevation(layer.getDensity() * 2.0f);
                return unit;
            }
            default: {
                MutableState target = (MutableState) state;
                MutableState anchorState = (MutableState) parameters;
                GraphicsLayerScope layer = (GraphicsLayerScope) obj;
                // A non-finite offset gives 0; otherwise x is shifted by half of halfWidth, so x
                // 200 with halfWidth 80 gives 160.
                layer.setTranslationX(ComposeUtils3.isFinite(ComposeHelpersKt.readOffset(target)) ? DimensionValue.unpackX(DimensionValue.unbox(target.getValue())) - halfWidth / 2f : 0.0f);
                layer.setTranslationY(ComposeUtils3.isFinite(DimensionValue.unbox(target.getValue())) ? DimensionValue.unpackY(DimensionValue.unbox(target.getValue())) - halfHeight / 2f : 0.0f);
                // The angle is treated as radians and converted to degrees for setRotationZ.
                layer.setRotationZ((float) Math.toDegrees(ComposeHelpersKt.angleToCenter(target, anchorState)));
                return unit;
            }
        }
    }
}
