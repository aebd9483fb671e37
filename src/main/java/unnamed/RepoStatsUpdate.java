/*
 * Runs, when applied to an SQLite connection, a single UPDATE that stores the last scan time and
 * book count for the repo with the given id. The statement is always closed, and any failure is
 * rethrown unchanged and unchecked.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class RepoStatsUpdate implements Function1 {
    public final long lastScanAt;
    public final int bookCount;
    public final long repoId;

    public RepoStatsUpdate(long lastScanAt, int bookCount, long repoId) {
        this.lastScanAt = lastScanAt;
        this.bookCount = bookCount;
        this.repoId = repoId;
    }

    @Override
    public final Object invoke(Object connection) {
        try {
            long lastScanAt = this.lastScanAt;
            int bookCount = this.bookCount;
            long repoId = this.repoId;
            SQLiteConnection db = (SQLiteConnection) connection;
            // The placeholders are bound in order: time, count, then id.
            SQLiteStatement statement = db.prepare("UPDATE repos SET lastScanAt = ?, bookCount = ? WHERE id = ?");
            try {
                statement.bindLong(1, lastScanAt);
                // The int count is widened to long for binding.
                statement.bindLong(2, bookCount);
                statement.bindLong(3, repoId);
                // One step runs the update, and an id that matches no row changes nothing and
                // raises nothing.
                statement.step();
            } finally {
                // The statement is closed even when a bind or the step throws.
                statement.close();
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // The original throwable propagates as-is, and the throw form satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
