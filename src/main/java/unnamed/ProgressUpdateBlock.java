/*
 * Writes a book's reading position to the books table on the given SQLite connection: the page,
 * the progress fraction and the last-read time, for the row whose id is bookId.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class ProgressUpdateBlock implements Function1 {
    public final int currentPage;
    public final float progress;
    public final long lastReadAt;
    public final String bookId;

    public ProgressUpdateBlock(int currentPage, float progress, long lastReadAt, String bookId) {
        this.currentPage = currentPage;
        this.progress = progress;
        this.lastReadAt = lastReadAt;
        this.bookId = bookId;
    }

    @Override
    public final Object invoke(Object db) {
        try {
            SQLiteConnection connection = (SQLiteConnection) db;
            connection.getClass();
            // Placeholder order is page, progress, time, id and must match the bind indexes below.
            // An id with no matching row updates nothing and raises no error.
            SQLiteStatement stmt = connection.prepare("UPDATE books SET currentPage = ?, progress = ?, lastReadAt = ? WHERE id = ?");
            try {
                SQLiteStatement s = stmt;
                s.bindLong(1, (long) currentPage);
                // The float progress is widened to a double for binding.
                s.bindDouble(2, progress);
                s.bindLong(3, lastReadAt);
                s.bindText(4, bookId);
                s.step();
            } finally {
                // The statement is closed even when binding or stepping throws.
                stmt.close();
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Failures are rethrown as the same throwable, not wrapped.
            throw ProgressUpdateBlock.<RuntimeException>sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the statement without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
