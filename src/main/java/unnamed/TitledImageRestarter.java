/*
 * Holds the arguments of one ImageComposables.TitledImage call and replays that call when the
 * composer invokes it with a Composer, so the image can be recomposed on its own. The stored
 * changed bits are adjusted before each replay, while every other argument goes through exactly as
 * stored.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Recomposes ImageComposables.TitledImage with the same arguments (its restart group's update scope). */
public final class TitledImageRestarter implements Function2 {
    private final String imageSource;
    private final String title;
    private final Modifier modifier;
    private final boolean highlighted;
    private final float progress;
    private final boolean enlarged;
    private final int badgeCount;
    private final boolean marked;
    private final String statusText;
    private final String label;
    /**
     * The caller's changed bits as they were at the first call, before invoke adjusts them.
     */
    private final int changed;
    private final int defaults;
    private final byte kind;

    public TitledImageRestarter(String imageSource, String title, Modifier modifier, boolean highlighted, float progress,
            boolean enlarged, int badgeCount, boolean marked, String statusText, String label, int changed, int defaults,
            byte kind) {
        this.imageSource = imageSource;
        this.title = title;
        this.modifier = modifier;
        this.highlighted = highlighted;
        this.progress = progress;
        this.enlarged = enlarged;
        this.badgeCount = badgeCount;
        this.marked = marked;
        this.statusText = statusText;
        this.label = label;
        this.changed = changed;
        this.defaults = defaults;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // Sets bit 1 in the stored changed bits, so 4 becomes 5, and passes the result through
        // updateChangedFlags. Defaults goes through unchanged.
        ImageComposables.TitledImage(imageSource, title, modifier, highlighted, progress, enlarged, badgeCount, marked,
                statusText, label, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        // Returns Unit because the replayed call yields no value.
        return Unit.INSTANCE;
    }
}
