/*
 * Graphics-layer block that sets scale, alpha and shape each time it runs. When isExpanded is
 * false, both scale axes follow the contentAlpha state and alpha follows the visibility state.
 * When it is true, the ToggleHolder's boolean picks fixed values: true gives scale 1 and alpha 1,
 * false gives scale 0.8 and alpha 0. The shape always comes from the ShapeHolder held in the
 * MutableState.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.GraphicsLayerScope;

public final class LayerAlphaScaleUpdater extends Lambda implements Function1 {
    public final boolean $isExpanded;
    public final ToggleHolder $themeColorState$delegate;
    public final State $visibilityState$delegate;
    public final MutableState $animationState$delegate;
    public final State $contentAlpha$delegate;

    /**
     * The MutableState is third in the argument list. The first AnimatedValueState drives both
     * scales and the second drives alpha, so swapping them exchanges size and fade.
     */
    public LayerAlphaScaleUpdater(boolean z, ToggleHolder toggleHolder, MutableState mutableState, AnimatedValueState animatedValueState, AnimatedValueState animatedValueState2) {
        super(1);
        this.$isExpanded = z;
        this.$themeColorState$delegate = toggleHolder;
        this.$contentAlpha$delegate = animatedValueState;
        this.$visibilityState$delegate = animatedValueState2;
        this.$animationState$delegate = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        GraphicsLayerScope graphicsLayerState = (GraphicsLayerScope) obj;
        SnapshotState state = this.$themeColorState$delegate.state;
        float f = 0.8f;
        State readableState = this.$contentAlpha$delegate;
        float fFloatValue = 1.0f;
        boolean z = this.$isExpanded;
        // This uses the same choice as scaleY below, so the layer always scales uniformly on both
        // axes.
        graphicsLayerState.setScaleX(!z ? ((Number) readableState.getValue()).floatValue() : ((Boolean) state.getValue()).booleanValue() ? 1.0f : 0.8f);
        if (!z) {
            f = ((Number) readableState.getValue()).floatValue();
        } else if ((Boolean) state.getValue()) {
            f = 1.0f;
        }
        graphicsLayerState.setScaleY(f);
        if (!z) {
            fFloatValue = ((Number) this.$visibilityState$delegate.getValue()).floatValue();
        } else if (!(Boolean) state.getValue()) {
            fFloatValue = 0.0f;
        }
        graphicsLayerState.setAlpha(fFloatValue);
        graphicsLayerState.setShape(((ShapeHolder) this.$animationState$delegate.getValue()).shape);
        return Unit.INSTANCE;
    }
}
