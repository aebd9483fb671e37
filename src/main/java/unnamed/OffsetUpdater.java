package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.compose.ui.graphics.GraphicsLayerScope;

/**
 * Maps a 0..1 style value into layer translation, and in the default kind into alpha as well.
 */
public final class OffsetUpdater implements Function1 {
    public final byte kind;
    public final FloatFlowWrapper source;

    public OffsetUpdater(FloatFlowWrapper floatFlowWrapper, byte kind) {
        this.kind = kind;
        this.source = floatFlowWrapper;
    }

    @Override
    public final Object invoke(Object o) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        FloatFlowWrapper floatFlowWrapper = this.source;
        GraphicsLayerScope graphicsLayerState = (GraphicsLayerScope) o;
        graphicsLayerState.getClass();
        float raw;

        switch (kind) {
            case 0:
                raw = floatFlowWrapper.getValue();
                // 80 times density moves the layer 80 dp per unit of value; kinds 0 and 1 behave
                // the same.
                graphicsLayerState.setTranslationY(graphicsLayerState.getDensity() * 80.0f * raw);
                break;
            case 1:
                raw = floatFlowWrapper.getValue();
                graphicsLayerState.setTranslationY(graphicsLayerState.getDensity() * 80.0f * raw);
                break;
            default:
                raw = floatFlowWrapper.getValue();
                // Half the travel, with alpha reaching full at value 0.5 and clamped to 0..1.
                graphicsLayerState.setTranslationY(graphicsLayerState.getDensity() * 80.0f * raw / 2.0f);
                graphicsLayerState.setAlpha(NumberBounds.clamp(floatFlowWrapper.getValue() * 2.0f, 0.0f, 1.0f));
                break;
        }
        return unit;
    }
}
