/*
 * Compose lambda that redraws a colour swatch with the colour, action and enabled flag captured at
 * construction, so the recompose scope can call it again by itself.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ContentLambda4 extends Lambda implements Function2 {
    public final long color;
    public final NoArgAction content;
    public final boolean enabled;

    /**
     * Passes arity 2 to Lambda; the arity argument itself is not stored.
     */
    public ContentLambda4(long color, NoArgAction content, boolean enabled, int arity) {
        super(2);
        this.color = color;
        this.content = content;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // The incoming changed flags are read but not forwarded. The swatch instead receives
        // updateChangedFlags(1), so it always recomposes in full.
        PanelComposables.colorSwatch(this.color, this.content, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
