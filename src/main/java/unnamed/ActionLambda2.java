package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart block of LoadingIndicatorKt.LoadingIndicator: recomposes the weather layer with the same
 * arguments. Kind 0 is set on the early exit (style none), kind 1 after drawing; both rerun it.
 */
public final class ActionLambda2 implements Function2 {
    public final String style;
    public final String size;
    public final long color;
    public final Modifier modifier;
    public final int changed;
    public final byte kind;

    public ActionLambda2(String style, String size, long color, Modifier modifier, int changed, byte kind) {
        this.style = style;
        this.size = size;
        this.color = color;
        this.modifier = modifier;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        LoadingIndicatorKt.LoadingIndicator(style, size, color, modifier, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
