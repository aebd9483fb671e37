/*
 * Moves a graphics layer down as a PullToRefreshState is pulled, as a Function1 applied to a
 * GraphicsLayerScope that returns Unit. The byte kind picks the style: 0 and 1 translate by the
 * full distance, and any other value translates by half and also fades the layer in.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.material3.pulltorefresh.PullToRefreshState;

public final class OffsetUpdater implements Function1 {
    public final byte kind;
    public final PullToRefreshState source;

    public OffsetUpdater(PullToRefreshState floatFlowWrapper, byte kind) {
        this.kind = kind;
        this.source = floatFlowWrapper;
    }

    @Override
    public final Object invoke(Object o) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        PullToRefreshState floatFlowWrapper = this.source;
        GraphicsLayerScope graphicsLayerState = (GraphicsLayerScope) o;
        // Dereferences the scope so a null argument fails here.
        graphicsLayerState.getClass();
        float raw;

        switch (kind) {
            case 0:
                raw = floatFlowWrapper.getDistanceFraction();
                // Offset is density times 80 times the pull fraction, so density 2 and fraction
                // 0.25 give 40.
                graphicsLayerState.setTranslationY(graphicsLayerState.getDensity() * 80.0f * raw);
                break;
            case 1:
                raw = floatFlowWrapper.getDistanceFraction();
                graphicsLayerState.setTranslationY(graphicsLayerState.getDensity() * 80.0f * raw);
                break;
            default:
                raw = floatFlowWrapper.getDistanceFraction();
                graphicsLayerState.setTranslationY(graphicsLayerState.getDensity() * 80.0f * raw / 2.0f);
                // Alpha is twice the fraction passed through NumberBounds.clamp with bounds 0 and
                // 1, so a fraction of 0.25 gives 0.5 and anything from 0.5 up gives 1.
                graphicsLayerState.setAlpha(NumberBounds.clamp(floatFlowWrapper.getDistanceFraction() * 2.0f, 0.0f, 1.0f));
                break;
        }
        return unit;
    }
}
