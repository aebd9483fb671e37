/*
 * Keeps the arguments of one BookshelfUi.BookRow call so that calling it again with a composer
 * repeats that call unchanged. Only kind 3 is accepted.
 */
package unnamed;

import androidx.compose.animation.core.Animatable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** BookshelfUi.BookRow's restart block (kind 3, the one it builds): draws the row again with the same arguments. */
public final class BookRowBlock2 implements Function2 {
    private final List books;
    private final String selectedKey;
    private final Animatable scrollFraction;
    private final Function2 onBookClick;
    private final int changed;
    private final byte kind;

    public BookRowBlock2(List books, String selectedKey, Animatable scrollFraction, Function2 onBookClick, int changed, byte kind) {
        this.books = books;
        this.selectedKey = selectedKey;
        this.scrollFraction = scrollFraction;
        this.onBookClick = onBookClick;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // Any other kind throws before anything is drawn, so a block built with the wrong kind
        // cannot draw a row with mismatched arguments.
        if (this.kind != 3) {
            throw new IllegalStateException("BookRowBlock2 kind " + this.kind);
        }
        // The stored change flags have 1 ORed in and pass through updateChangedFlags before
        // BookRow receives them.
        BookshelfUi.BookRow(this.books, this.selectedKey, this.scrollFraction, this.onBookClick, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
