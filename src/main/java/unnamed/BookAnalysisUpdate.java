/*
 * Records the result of analysing one book in the books table. The constructor captures the id,
 * chapter count and timestamp. Each invoke call receives a SQLiteConnection, runs one UPDATE on it
 * and returns Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class BookAnalysisUpdate implements Function1 {
    public final long analyzedAt;
    public final int chapterCount;
    public final String bookId;

    public BookAnalysisUpdate(String bookId, int chapterCount, long analyzedAt) {
        this.analyzedAt = analyzedAt;
        this.chapterCount = chapterCount;
        this.bookId = bookId;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            long analyzedAt = this.analyzedAt;
            int chapterCount = this.chapterCount;
            String bookId = this.bookId;
            SQLiteConnection connection = (SQLiteConnection) obj;
            // Bind positions follow the placeholder order: 1 is analyzedAt, 2 is chapterCount and
            // 3 is the id in the WHERE clause. If no row has that id, the statement changes
            // nothing and raises no error.
            SQLiteStatement statement = connection.prepare("UPDATE books SET analyzedAt = ?, chapterCount = ? WHERE id = ?");
            try {
                statement.bindLong(1, analyzedAt);
                statement.bindLong(2, chapterCount);
                statement.bindText(3, bookId);
                statement.step();
            } finally {
                // Closing in finally releases the prepared statement even when binding or step
                // throws.
                statement.close();
            }
            return Unit.INSTANCE;
        } catch (Throwable th) {
            // Any Throwable, checked ones included, leaves this method unchanged, because
            // rethrowUnchecked casts it to an unchecked type and throws it itself. The outer throw
            // only keeps the compiler satisfied and never runs.
            throw rethrowUnchecked(th);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable exception) throws T {
        throw (T) exception;
    }
}
