/*
 * Keeps the arguments of one BookshelfScreen call and replays them each time it is invoked with a
 * composer; the second argument is ignored, and any kind other than 3 throws.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** BookshelfUi.BookshelfScreen's restart block (kind 3, the one it builds): draws the lazy shelf again with the same arguments. */
public final class BookshelfScreenBlock implements Function2 {
    private final List books;
    private final Function1 onOpenBook;
    private final NoArgAction onBack;
    /**
     * The changed flags of the original call, reused unchanged on every replay.
     */
    private final int changed;
    private final byte kind;

    public BookshelfScreenBlock(List books, Function1 onOpenBook, NoArgAction onBack, int changed, byte kind) {
        this.books = books;
        this.onOpenBook = onOpenBook;
        this.onBack = onBack;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        if (this.kind != 3) {
            throw new IllegalStateException("BookshelfScreenBlock kind " + this.kind);
        }
        // Setting bit 1 marks the replay as forced, so the screen recomposes instead of skipping.
        BookshelfUi.BookshelfScreen(this.books, this.onOpenBook, this.onBack, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
