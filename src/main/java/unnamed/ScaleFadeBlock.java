/*
 * Graphics-layer block driven by an animated progress value. While animated and enabled, the layer
 * slides toward a supplied offset, then grows, then fades over fixed phases of progress.
 * Otherwise, if a label is set, the layer only fades.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.compose.animation.core.Animatable;
import androidx.compose.ui.graphics.GraphicsLayerScope;

public final class ScaleFadeBlock implements Function1 {
    public final boolean animated;
    public final Animatable progress;
    public final boolean enabled;
    public final NoArgAction offsetProvider;
    public final String label;

    /**
     * lineHeight and labelProvider are accepted but not stored.
     */
    public ScaleFadeBlock(
            boolean animated,
            Animatable animatedState,
            boolean enabled,
            NoArgAction offsetProvider2,
            int lineHeight,
            NoArgAction labelProvider,
            String label1) {
        this.animated = animated;
        this.progress = animatedState;
        this.enabled = enabled;
        this.offsetProvider = offsetProvider2;
        this.label = label1;
    }

    @Override
    public final Object invoke(Object obj) {
        float progressValue;
        GraphicsLayerScope layer = (GraphicsLayerScope) obj;
        layer.setRotationZ(0.0f);
        // When not animated, progress counts as 0, which skips the first branch below.
        if (this.animated) {
            progressValue = ((Number) this.progress.getValue()).floatValue();
        } else {
            progressValue = 0.0f;
        }
        if (progressValue > 0.0f && this.enabled) {
            layer.setRotationZ(0.0f);
            layer.setRotationX(0.0f);
            layer.setRotationY(0.0f);
            GraphicsLayers.setTransformOrigin(layer, ComposeSetter.transformOrigin(0.5f, 0.5f));
            // The slide covers the first 32% of progress: at 0.16, moveFraction is 0.5, and from
            // 0.32 onward it stays 1.
            float moveFraction = MathUtils.clamp(progressValue / 0.32f, 0.0f, 1.0f);
            NoArgAction offsetSource = this.offsetProvider;
            if (offsetSource != null) {
                long offset = DimensionValue.unbox(offsetSource.invoke());
                layer.setTranslationX(DimensionValue.getX(offset) * moveFraction);
                layer.setTranslationY(DimensionValue.getY(offset) * moveFraction);
            }
            // Growth covers the remaining 68% of progress, so at 0.66 growFraction is 0.5.
            float growFraction = MathUtils.clamp((progressValue - 0.32f) / 0.68f, 0.0f, 1.0f);
            // Quadratic growth plus a small slide term: at progress 1 the scale is 4.2 + 0.08 + 1
            // = 5.28, and at 0.16 it is 1.04.
            float scale = (growFraction * growFraction * 4.2f) + ((moveFraction * 0.08f) + 1.0f);
            layer.setScaleX(scale);
            layer.setScaleY(scale);
            // Alpha stays at 1 until progress 0.85, then falls linearly to 0.15 at progress 1.
            layer.setAlpha(
                    1.0f
                            - (MathUtils.clamp((progressValue - 0.85f) / 0.15f, 0.0f, 1.0f) * 0.85f));
        } else if (this.label != null) {
            // This branch reads progress even when animated is false, and alpha reaches 0.25 once
            // progress hits 0.32.
            layer.setAlpha(
                    1.0f
                            - (MathUtils.clamp(
                                            ((Number) this.progress.getValue()).floatValue()
                                                    / 0.32f,
                                            0.0f,
                                            1.0f)
                                    * 0.75f));
        }
        return Unit.INSTANCE;
    }
}
