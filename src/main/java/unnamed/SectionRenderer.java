/*
 * Two-argument Compose lambda that, given a Composer, forwards its stored modifier, padding,
 * corner radius, shape and colour to renderer.m. All values are captured at construction, so each
 * call passes the same inputs.
 */
package unnamed;

import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class SectionRenderer extends Lambda implements Function2 {

    public final d71 renderer;
    public final Modifier modifier;
    public final float padding;
    public final float cornerRadius;
    public final Shape style;
    public final long activeColor;

    public SectionRenderer(d71 renderer, Modifier modifier, float padding, float cornerRadius, Shape style, long activeColor, int arity) {
        super(2);
        this.renderer = renderer;
        this.modifier = modifier;
        this.padding = padding;
        this.cornerRadius = cornerRadius;
        this.style = style;
        this.activeColor = activeColor;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // The flags come from a fixed constant rather than from the second argument, so every call
        // passes the same value.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(196609);
        renderer.m(modifier, padding, cornerRadius, style, activeColor, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
