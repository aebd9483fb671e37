/*
 * Holds every argument of one PageItem call so that Compose can run the same call again when that
 * call's scope is invalidated. The constructor sets each field once, and only invoke reads them,
 * passing them back in PageItem's parameter order with the composer that Compose supplies.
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
 * The restart lambda of ComicPageComposables.PageItem (no file in the tree; written from its `scope.updateScope(new PageItemUpdate(...))`
 * call): composes it again with the same arguments and the caller's changed bits with bit 0 set.
 */
public final class PageItemUpdate implements Function2 {
    private final Bitmap bitmap;
    private final List relSteps;
    private final int highlightIndex;
    private final int stepCount;
    private final int pageNo;
    private final String hmText;
    /**
     * A boxed Long, not a long, so the value reaches PageItem exactly as the caller gave it, null
     * included.
     */
    private final Long elapsedMs;
    private final String statusText;
    private final boolean ready;
    private final int panelMode;
    private final Function1 onHighlightChange;
    private final NoArgAction onCutClicked;
    private final NoArgAction onRepairLayoutClicked;
    private final NoArgAction onMarkSolo;
    private final NoArgAction onPanelModeChanged;
    /**
     * The changed bitmask of the original call, stored as received; the bit is added only when
     * invoke runs.
     */
    private final int changed;

    public PageItemUpdate(Bitmap bitmap, List relSteps, int highlightIndex, int stepCount, int pageNo, String hmText, Long elapsedMs, String statusText, boolean ready, int panelMode, Function1 onHighlightChange, NoArgAction onCutClicked, NoArgAction onRepairLayoutClicked, NoArgAction onMarkSolo, NoArgAction onPanelModeChanged, int changed) {
        this.bitmap = bitmap;
        this.relSteps = relSteps;
        this.highlightIndex = highlightIndex;
        this.stepCount = stepCount;
        this.pageNo = pageNo;
        this.hmText = hmText;
        this.elapsedMs = elapsedMs;
        this.statusText = statusText;
        this.ready = ready;
        this.panelMode = panelMode;
        this.onHighlightChange = onHighlightChange;
        this.onCutClicked = onCutClicked;
        this.onRepairLayoutClicked = onRepairLayoutClicked;
        this.onMarkSolo = onMarkSolo;
        this.onPanelModeChanged = onPanelModeChanged;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // The composer argument is cast to Composer, and the force argument is not read. The
        // result is Unit.INSTANCE because Function2 returns an Object.
        ComicPageComposables.PageItem(bitmap, relSteps, highlightIndex, stepCount, pageNo, hmText, elapsedMs, statusText, ready, panelMode, onHighlightChange, onCutClicked, onRepairLayoutClicked, onMarkSolo, onPanelModeChanged, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
