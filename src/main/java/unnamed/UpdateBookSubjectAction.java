/*
 * Stores one book's metadata match: invoked with a SQLiteConnection, it runs a single UPDATE that
 * sets metaSubjectId and metaMatchState on the books row whose id equals bookId, and returns Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class UpdateBookSubjectAction implements Function1 {
    public final long subjectId;
    public final byte matchState;
    public final String bookId;

    public UpdateBookSubjectAction(String bookId, int matchState, long subjectId) {
        this.subjectId = subjectId;
        // The int is narrowed to a byte, so values outside -128..127 wrap: 200 is stored and bound
        // as -56.
        this.matchState = (byte)matchState;
        this.bookId = bookId;
    }

    @Override
    public Object invoke(Object p) {
        try {
            SQLiteConnection connection = (SQLiteConnection)p;
            SQLiteStatement statement = connection.prepare("UPDATE books SET metaSubjectId = ?, metaMatchState = ? WHERE id = ?");

            try {
                statement.bindLong(1, this.subjectId);
                statement.bindLong(2, this.matchState);
                statement.bindText(3, this.bookId);
                // One step runs the UPDATE; an id that matches no row changes nothing.
                statement.step();
            } finally {
                // The statement is closed even when a bind or the step throws.
                statement.close();
            }
            return Unit.INSTANCE;
        } catch (Throwable error) {
            // sneakyThrow itself throws, so this outer throw never runs and only tells the
            // compiler the branch ends; the caller gets the original exception unwrapped.
            throw sneakyThrow(error);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
