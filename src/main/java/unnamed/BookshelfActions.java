/*
 * Shows one piece of Compose content for a single book. The constructor's classId picks which
 * piece is drawn. Case 0 draws a text line built around the book's name. Case 1 draws the cover's
 * lock badge with default arguments. Any other id draws the lock badge at size 15.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class BookshelfActions implements Function2 {
    public final byte classId;
    public final BookDetails book;

    public BookshelfActions(BookDetails book, byte classId) {
        this.classId = classId;
        this.book = book;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Unit unit = Unit.INSTANCE;
        switch (classId) {
            case 0: {
                Composer composer = (Composer) arg1;
                // Compose passes change bits in the low two bits of the Integer. When they equal 2
                // and the composer is skipping, nothing the content reads has changed, so the
                // group is skipped instead of redrawn.
                if ((((Integer) arg2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The book's name goes between the two fixed parts, so the text changes with
                    // each book; the last argument is a mask that leaves all the other text
                    // settings at their defaults.
                    TextUi.text(StringHelper.concat("\u5220\u9664\u4e66\u67b6\u300C", book.name, "\u300D\uFF1F"), null, 0L, 0L,
                            null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return unit;
            }
            case 1: {
                Composer composer = (Composer) arg1;
                if ((((Integer) arg2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    BookCoverUi.LockBadge(book, 0.0F, composer, 0, 2);
                }
                return unit;
            }
            default: {
                Composer composer = (Composer) arg1;
                if ((((Integer) arg2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Unlike case 1, this passes an explicit size of 15, with 48 in the
                    // changed-flags slot and 0 for the defaults mask.
                    BookCoverUi.LockBadge(book, 15.0F, composer, 48, 0);
                }
                return unit;
            }
        }
    }
}
