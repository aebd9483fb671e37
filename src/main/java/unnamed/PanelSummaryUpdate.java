package unnamed;

import android.graphics.Bitmap;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The restart lambda of ComicPageComposables.PanelSummary (no file in the tree; written from its `scope.updateScope(new PanelSummaryUpdate(...))`
 * call): composes it again with the same arguments and the caller's changed bits with bit 0 set.
 */
public final class PanelSummaryUpdate implements Function2 {
    private final Bitmap bitmap;
    private final String hint;
    private final int cutCount;
    private final List relSteps;
    private final Long costMs;
    private final Modifier modifier;
    private final int changed;

    public PanelSummaryUpdate(Bitmap bitmap, String hint, int cutCount, List relSteps, Long costMs, Modifier modifier, int changed) {
        this.bitmap = bitmap;
        this.hint = hint;
        this.cutCount = cutCount;
        this.relSteps = relSteps;
        this.costMs = costMs;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        ComicPageComposables.PanelSummary(bitmap, hint, cutCount, relSteps, costMs, modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
