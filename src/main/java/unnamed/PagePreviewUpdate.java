/*
 * Keeps the arguments of one PagePreview call so that Compose can recompose it from its restart
 * scope. Invoke hands back the stored values, in PagePreview's parameter order, with the composer
 * Compose passes in.
 */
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
 * The restart lambda of ComicPageComposables.PagePreview (no file in the tree; written from its `scope.updateScope(new PagePreviewUpdate(...))`
 * call): composes it again with the same arguments and the caller's changed bits with bit 0 set.
 */
public final class PagePreviewUpdate implements Function2 {
    private final Bitmap bitmap;
    private final List steps;
    private final int highlightIndex;
    private final int displayIndex;
    private final String hmText;
    private final String statusText;
    private final boolean ready;
    private final int borderColor;
    private final NoArgAction onSkipPage;
    /**
     * The caller's Modifier is passed back as it was, so a recomposition from here keeps the same
     * modifier chain.
     */
    private final Modifier modifier;
    /**
     * The caller's changed bitmask; updateChangedFlags in invoke gets it with bit 0 added.
     */
    private final int changed;

    public PagePreviewUpdate(Bitmap bitmap, List steps, int highlightIndex, int displayIndex, String hmText, String statusText, boolean ready, int borderColor, NoArgAction onSkipPage, Modifier modifier, int changed) {
        this.bitmap = bitmap;
        this.steps = steps;
        this.highlightIndex = highlightIndex;
        this.displayIndex = displayIndex;
        this.hmText = hmText;
        this.statusText = statusText;
        this.ready = ready;
        this.borderColor = borderColor;
        this.onSkipPage = onSkipPage;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // Only the composer argument is used, cast to Composer, and the call returns Unit.INSTANCE
        // to satisfy Function2.
        ComicPageComposables.PagePreview(bitmap, steps, highlightIndex, displayIndex, hmText, statusText, ready, borderColor, onSkipPage, modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
