package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Recomposes ImageComposables.DrawableImage with the same arguments (its restart group's update scope). */
public final class DrawableImageRestarter implements Function2 {
    private final Object model;
    private final String title;
    private final Modifier modifier;
    private final int changed;
    private final byte kind;

    public DrawableImageRestarter(Object model, String title, Modifier modifier, int changed, byte kind) {
        this.model = model;
        this.title = title;
        this.modifier = modifier;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        ImageComposables.DrawableImage(model, title, modifier, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
