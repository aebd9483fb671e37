/*
 * Keeps the arguments of one BookshelfUi.drawShelfSlot call so that Compose can run that slot
 * again: invoke hands the same arguments back to drawShelfSlot with the composer it receives, and
 * the kind byte is only stored.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.ImageBitmap;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * BookshelfUi.drawShelfSlot's restart block (kind 0 from its surface branch, kind 1 from its end):
 * draws the slot again with the same arguments.
 */
public final class ShelfSlotBlock implements Function2 {
    private final ChapterListEntry book;
    private final MockupSpec spec;
    private final ImageBitmap mockupBitmap;
    private final ImageBitmap coverBitmap;
    private final RoundedCornerShape shape;
    private final boolean showSurface;
    private final NoArgAction onAction;
    /**
     * Change flags of the first call; invoke ORs in 1 before updateChangedFlags, as Compose's
     * restart blocks do, so the slot is redrawn as a forced call.
     */
    private final int changed;
    public final byte kind;

    public ShelfSlotBlock(ChapterListEntry book, MockupSpec spec, ImageBitmap mockupBitmap, ImageBitmap coverBitmap, RoundedCornerShape shape,
            boolean showSurface, NoArgAction onAction, int changed, byte kind) {
        this.book = book;
        this.spec = spec;
        this.mockupBitmap = mockupBitmap;
        this.coverBitmap = coverBitmap;
        this.shape = shape;
        this.showSurface = showSurface;
        this.onAction = onAction;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // The second argument is never read; the composer arrives untyped and is cast, so anything
        // but a Composer fails here.
        BookshelfUi.drawShelfSlot(this.book, this.spec, this.mockupBitmap, this.coverBitmap, this.shape, this.showSurface, this.onAction,
                (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
