/*
 * Runs one parameterized UPDATE on the SQLiteConnection passed to invoke. The variant byte chooses
 * the statement, and newValue and targetId are the two bound texts. Variants 0 to 3 change one
 * books row by id: both title fields, the cover path, the reader settings, or the cover path
 * marked as user-set. Any other variant moves chapters between book ids. Failures propagate
 * unchanged, without wrapping.
 */
package unnamed;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class BookUpdateAction implements Function1 {
    public final byte variant;
    public final String newValue;
    public final String targetId;

    public BookUpdateAction(String newValue, String targetId, byte variant) {
        this.variant = variant;
        this.newValue = newValue;
        this.targetId = targetId;
    }

    @Override
    public final Object invoke(Object o) {
        try {
            byte variant = this.variant;
            Unit unit = Unit.INSTANCE;
            String targetId = this.targetId;
            String newValue = this.newValue;
            SQLiteConnection connection = (SQLiteConnection) o;
            switch (variant) {
                case 0:
                    // getClass() acts as a null check on the connection, throwing
                    // NullPointerException before any SQL is prepared.
                    connection.getClass();
                    SQLiteStatement statement = connection.prepare("UPDATE books SET title = ?, customTitle = ? WHERE id = ?");
                    try {
                        // The same newValue fills both placeholders, so title and customTitle end
                        // up equal, and targetId selects the row.
                        statement.bindText(1, newValue);
                        statement.bindText(2, newValue);
                        statement.bindText(3, targetId);
                        statement.step();
                        return unit;
                    } finally {
                        // Closing in finally releases the statement whether step() succeeds or
                        // throws, including after the return inside try.
                        statement.close();
                    }

                case 1:
                    connection.getClass();
                    SQLiteStatement statement1 = connection.prepare("UPDATE books SET coverPath = ? WHERE id = ?");
                    try {
                        statement1.bindText(1, newValue);
                        statement1.bindText(2, targetId);
                        statement1.step();
                        return unit;
                    } finally {
                        statement1.close();
                    }

                case 2:
                    connection.getClass();
                    SQLiteStatement statement2 = connection.prepare("UPDATE books SET readerSettings = ? WHERE id = ?");
                    try {
                        statement2.bindText(1, newValue);
                        statement2.bindText(2, targetId);
                        statement2.step();
                        return unit;
                    } finally {
                        statement2.close();
                    }

                case 3:
                    connection.getClass();
                    // coverSource is fixed in the SQL text, so only the path and the id are bound.
                    SQLiteStatement statement3 = connection.prepare("UPDATE books SET coverPath = ?, coverSource = 'USER' WHERE id = ?");
                    try {
                        statement3.bindText(1, newValue);
                        statement3.bindText(2, targetId);
                        statement3.step();
                        return unit;
                    } finally {
                        statement3.close();
                    }

                // Any variant other than 0 to 3 lands here, including negative bytes. newValue is
                // the new bookId and targetId the old one, so every chapter row of one book is
                // re-pointed.
                default:
                    connection.getClass();
                    SQLiteStatement statement4 = connection.prepare("UPDATE chapters SET bookId = ? WHERE bookId = ?");
                    try {
                        statement4.bindText(1, newValue);
                        statement4.bindText(2, targetId);
                        statement4.step();
                        return unit;
                    } finally {
                        statement4.close();
                    }
            }
        } catch (Throwable throwable) {
            // rethrowUnchecked never returns. The throw keyword only satisfies the compiler, and
            // checked exceptions escape without being declared or wrapped.
            throw rethrowUnchecked(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
