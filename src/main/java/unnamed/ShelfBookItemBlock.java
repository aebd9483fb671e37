/*
 * Holds every argument of one BookshelfUi.ShelfBookItem call, captured once in the constructor,
 * and replays that call whenever Compose invokes it with a composer. The second invoke argument is
 * ignored. Only the three int masks are adjusted before the call, and nothing here changes any
 * field after construction.
 */
package unnamed;

import androidx.compose.animation.core.Animatable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** BookshelfUi.ShelfBookItem's restart block: draws the book again with the same arguments. */
public final class ShelfBookItemBlock implements Function2 {
    private final ChapterListEntry book;
    private final float width;
    private final String slotKey;
    private final String selectedKey;
    private final Animatable scrollFraction;
    private final Modifier modifier;
    private final boolean clickable;
    private final boolean animated;
    private final boolean showSurface;
    private final NoArgAction onExpand;
    private final NoArgAction onCollapse;
    private final NoArgAction onDismiss;
    private final Function2 onBookClick;
    /**
     * The caller's change masks and its default-parameter mask; defaults is passed back unchanged.
     */
    private final int changed;
    private final int changed1;
    private final int defaults;

    public ShelfBookItemBlock(ChapterListEntry book, float width, String slotKey, String selectedKey, Animatable scrollFraction, Modifier modifier,
            boolean clickable, boolean animated, boolean showSurface, NoArgAction onExpand, NoArgAction onCollapse, NoArgAction onDismiss,
            Function2 onBookClick, int changed, int changed1, int defaults) {
        this.book = book;
        this.width = width;
        this.slotKey = slotKey;
        this.selectedKey = selectedKey;
        this.scrollFraction = scrollFraction;
        this.modifier = modifier;
        this.clickable = clickable;
        this.animated = animated;
        this.showSurface = showSurface;
        this.onExpand = onExpand;
        this.onCollapse = onCollapse;
        this.onDismiss = onDismiss;
        this.onBookClick = onBookClick;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // OR-ing 1 into the first mask sets its lowest bit, so the replayed call runs as forced;
        // changed1 gets no such bit, and both masks go through updateChangedFlags first.
        BookshelfUi.ShelfBookItem(this.book, this.width, this.slotKey, this.selectedKey, this.scrollFraction, this.modifier, this.clickable,
                this.animated, this.showSurface, this.onExpand, this.onCollapse, this.onDismiss, this.onBookClick, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1), this.defaults);
        // Function2 must return an Object, so the Unit singleton stands for no result.
        return Unit.INSTANCE;
    }
}
