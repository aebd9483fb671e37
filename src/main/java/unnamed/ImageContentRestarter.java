/*
 * Stores every argument of one ImageComposables.ImageContent call so that Compose can run that
 * call again when its restart scope is invalidated. invoke takes the Composer, calls ImageContent
 * with the stored values and returns Unit. It ignores the force argument. The changed bits get
 * their low bit set, and defaults is passed on unchanged.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.painter.Painter;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Recomposes ImageComposables.ImageContent with the same arguments (its restart group's update scope). */
public final class ImageContentRestarter implements Function2 {
    private final ImageBitmap bitmap;
    private final String title;
    private final Modifier modifier;
    private final boolean highlighted;
    private final float progress;
    private final boolean enlarged;
    private final int badgeCount;
    private final boolean marked;
    private final String statusText;
    private final String label;
    private final Painter painter;
    /**
     * Packed per-parameter change bits from the original call. defaults marks the parameters that
     * took their default values.
     */
    private final int changed;
    private final int defaults;

    public ImageContentRestarter(ImageBitmap bitmap, String title, Modifier modifier, boolean highlighted, float progress,
            boolean enlarged, int badgeCount, boolean marked, String statusText, String label, Painter painter, int changed,
            int defaults) {
        this.bitmap = bitmap;
        this.title = title;
        this.modifier = modifier;
        this.highlighted = highlighted;
        this.progress = progress;
        this.enlarged = enlarged;
        this.badgeCount = badgeCount;
        this.marked = marked;
        this.statusText = statusText;
        this.label = label;
        this.painter = painter;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // changed | 1 sets the low force bit before updateChangedFlags adjusts the bits for the
        // restarted call.
        ImageComposables.ImageContent(bitmap, title, modifier, highlighted, progress, enlarged, badgeCount, marked, statusText,
                label, painter, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
