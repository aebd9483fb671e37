/*
 * A composer callback that calls paint on the captured Painter. It passes the captured interaction
 * source, modifier, style, enabled flag and packed value, with flags made from a fixed constant.
 */
package unnamed;
import androidx.compose.foundation.interaction.MutableInteractionSource;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import androidx.compose.ui.graphics.painter.Painter;

public final class PainterLambda extends Lambda implements Function2 {
    public final Painter painter;
    public final MutableInteractionSource eventBus;
    public final Modifier modifier;
    public final PainterStyle style;
    public final boolean enabled;
    public final long packedValue;

    public PainterLambda(Painter painter, MutableInteractionSource pageEventBus, Modifier combinable, PainterStyle painterStyle, boolean enabled, long packedValue, int flags) {
        super(2);
        this.painter = painter;
        this.eventBus = pageEventBus;
        this.modifier = combinable;
        this.style = painterStyle;
        this.enabled = enabled;
        this.packedValue = packedValue;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        ((Number) changedArg).intValue();
        // The fixed flags value goes through updateChangedFlags on every call, whatever changed
        // flags the caller passes.
        this.painter.paint(this.eventBus, this.modifier, this.style, this.enabled, this.packedValue, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(196609));
        return Unit.INSTANCE;
    }
}
