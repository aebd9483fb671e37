/*
 * A single Function1 whose behaviour is picked by actionId and which carries one string, value,
 * that every branch uses. Actions 0–14 take a ReaderPrefs and return a copy with value placed in
 * one argument slot; for 5 it is a number parsed from value. Actions 15–17 run SQL on an
 * SQLiteConnection against the repos and shelf_books tables, and 18–19 test whether a LocalBook
 * matches value as a search filter. Action 20 merges an incoming string with value, and any other
 * id fills in semantics on a SemanticsPropertyReceiver. The caller must pass an argument of the
 * type the chosen id casts to.
 */
package unnamed;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

public final class DatabaseAction implements Function1 {
    /**
     * Chooses the branch taken by invoke. It is a byte, so it can be negative, and a negative id
     * falls to the default branch.
     */
    public final byte actionId;
    /**
     * The single string every branch reads: a new prefs value, an SQL parameter, a search term,
     * the base of a merge, or a content description.
     */
    public final String value;

    /**
     * Note the order: the string comes first and the id second.
     */
    public DatabaseAction(String str, byte b) {
        this.actionId = b;
        this.value = str;
    }

    /**
     * Casts obj to the type the chosen branch expects, so a mismatched argument throws
     * ClassCastException. In branches 0–20 a null argument throws NullPointerException at the
     * getClass() call.
     */
    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        String str = this.value;
        switch (this.actionId) {
            case 0:
                ReaderPrefs readerPrefs = (ReaderPrefs) obj;
                readerPrefs.getClass();
                // Cases 0 to 14 share one shape: str goes into a single argument slot of
                // ReaderPrefs.copy, and every other slot gets null, false, 0 or 0.0f. Of the three
                // trailing integers, the first two differ from case to case while the last is 2047
                // throughout. Compare against a neighbouring case before editing a slot or those
                // integers.
                return ReaderPrefs.copy(readerPrefs, str, false, false, null, false, false, null, false, false, false, false, false, false, 0, 0.0f, false, null, null, false, 0.0f, null, null, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, null, null, null, null, null, null, 0.0f, null, false, false, 0.0f, null, null, null, null, null, null, null, 0, 0, null, false, false, null, false, false, false, false, false, false, null, null, null, null, false, 0.0f, false, false, 0.0f, 0.0f, null, null, null, 0.0f, -2, -1, 2047);
            case 1:
                ReaderPrefs readerPrefs2 = (ReaderPrefs) obj;
                readerPrefs2.getClass();
                return ReaderPrefs.copy(readerPrefs2, null, false, false, null, false, false, null, false, false, false, false, false, false, 0, 0.0f, false, null, null, false, 0.0f, null, null, 0.0f, 0.0f, 0.0f, 0.0f, str, null, null, null, null, null, null, null, null, 0.0f, null, false, false, 0.0f, null, null, null, null, null, null, null, 0, 0, null, false, false, null, false, false, false, false, false, false, null, null, null, null, false, 0.0f, false, false, 0.0f, 0.0f, null, null, null, 0.0f, -268435457, -1, 2047);
            case 2:
                ReaderPrefs readerPrefs3 = (ReaderPrefs) obj;
                readerPrefs3.getClass();
                return ReaderPrefs.copy(readerPrefs3, null, false, false, null, false, false, null, false, false, false, false, false, false, 0, 0.0f, false, null, null, false, 0.0f, null, null, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, null, null, null, null, null, null, 0.0f, null, false, false, 0.0f, null, null, null, null, null, null, null, 0, 0, str, false, false, null, false, false, false, false, false, false, null, null, null, null, false, 0.0f, false, false, 0.0f, 0.0f, null, null, null, 0.0f, -1, -524289, 2047);
            case 3:
                ReaderPrefs readerPrefs4 = (ReaderPrefs) obj;
                readerPrefs4.getClass();
                return ReaderPrefs.copy(readerPrefs4, null, false, false, null, false, false, null, false, false, false, false, false, false, 0, 0.0f, false, str, null, false, 0.0f, null, null, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, null, null, null, null, null, null, 0.0f, null, false, false, 0.0f, null, null, null, null, null, null, null, 0, 0, null, false, false, null, false, false, false, false, false, false, null, null, null, null, false, 0.0f, false, false, 0.0f, 0.0f, null, null, null, 0.0f, -262145, -1, 2047);
            case 4:
                ReaderPrefs readerPrefs5 = (ReaderPrefs) obj;
                readerPrefs5.getClass();
                return ReaderPrefs.copy(readerPrefs5, null, false, false, null, false, false, null, false, false, false, false, false, false, 0, 0.0f, false, null, null, false, 0.0f, null, null, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, null, null, null, null, str, null, 0.0f, null, false, false, 0.0f, null, null, null, null, null, null, null, 0, 0, null, false, false, null, false, false, false, false, false, false, null, null, null, null, false, 0.0f, false, false, 0.0f, 0.0f, null, null, null, 0.0f, -1, -9, 2047);
            case 5:
                ReaderPrefs readerPrefs6 = (ReaderPrefs) obj;
                readerPrefs6.getClass();
                // The only case that stores a number instead of str; a null parse result becomes 0
                // rather than failing.
                Integer intOrNull = RegexUtils.toIntOrNull(10, str);
                return ReaderPrefs.copy(readerPrefs6, null, false, false, null, false, false, null, false, false, false, false, false, false, 0, 0.0f, false, null, null, false, 0.0f, null, null, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, null, null, null, null, null, null, 0.0f, null, false, false, 0.0f, null, null, null, null, null, null, null, 0, intOrNull != null ? intOrNull.intValue() : 0, null, false, false, null, false, false, false, false, false, false, null, null, null, null, false, 0.0f, false, false, 0.0f, 0.0f, null, null, null, 0.0f, -1, -262145, 2047);
            case 6:
                ReaderPrefs readerPrefs7 = (ReaderPrefs) obj;
                readerPrefs7.getClass();
                return ReaderPrefs.copy(readerPrefs7, null, false, false, null, false, false, null, false, false, false, false, false, false, 0, 0.0f, false, null, null, false, 0.0f, null, null, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, null, null, null, null, null, null, 0.0f, null, false, false, 0.0f, null, null, null, null, null, null, null, 0, 0, null, false, false, null, false, false, false, false, false, false, null, null, str, null, false, 0.0f, false, false, 0.0f, 0.0f, null, null, null, 0.0f, -1, Integer.MAX_VALUE, 2047);
            case 7:
                ReaderPrefs readerPrefs8 = (ReaderPrefs) obj;
                readerPrefs8.getClass();
                return ReaderPrefs.copy(readerPrefs8, null, false, false, null, false, false, null, false, false, false, false, false, false, 0, 0.0f, false, null, null, false, 0.0f, null, null, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, null, null, null, str, null, null, 0.0f, null, false, false, 0.0f, null, null, null, null, null, null, null, 0, 0, null, false, false, null, false, false, false, false, false, false, null, null, null, null, false, 0.0f, false, false, 0.0f, 0.0f, null, null, null, 0.0f, -1, -5, 2047);
            case 8:
                ReaderPrefs readerPrefs9 = (ReaderPrefs) obj;
                readerPrefs9.getClass();
                return ReaderPrefs.copy(readerPrefs9, null, false, false, null, false, false, null, false, false, false, false, false, false, 0, 0.0f, false, null, null, false, 0.0f, null, null, 0.0f, 0.0f, 0.0f, 0.0f, null, null, str, null, null, null, null, null, null, 0.0f, null, false, false, 0.0f, null, null, null, null, null, null, null, 0, 0, null, false, false, null, false, false, false, false, false, false, null, null, null, null, false, 0.0f, false, false, 0.0f, 0.0f, null, null, null, 0.0f, -1073741825, -1, 2047);
            case 9:
                ReaderPrefs readerPrefs10 = (ReaderPrefs) obj;
                readerPrefs10.getClass();
                return ReaderPrefs.copy(readerPrefs10, null, false, false, null, false, false, null, false, false, false, false, false, false, 0, 0.0f, false, null, null, false, 0.0f, null, str, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, null, null, null, null, null, null, 0.0f, null, false, false, 0.0f, null, null, null, null, null, null, null, 0, 0, null, false, false, null, false, false, false, false, false, false, null, null, null, null, false, 0.0f, false, false, 0.0f, 0.0f, null, null, null, 0.0f, -8388609, -1, 2047);
            case 10:
                ReaderPrefs readerPrefs11 = (ReaderPrefs) obj;
                readerPrefs11.getClass();
                return ReaderPrefs.copy(readerPrefs11, null, false, false, null, false, false, null, false, false, false, false, false, false, 0, 0.0f, false, null, null, false, 0.0f, null, null, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, null, null, str, null, null, null, 0.0f, null, false, false, 0.0f, null, null, null, null, null, null, null, 0, 0, null, false, false, null, false, false, false, false, false, false, null, null, null, null, false, 0.0f, false, false, 0.0f, 0.0f, null, null, null, 0.0f, -1, -3, 2047);
            case 11:
                ReaderPrefs readerPrefs12 = (ReaderPrefs) obj;
                readerPrefs12.getClass();
                return ReaderPrefs.copy(readerPrefs12, null, false, false, null, false, false, null, false, false, false, false, false, false, 0, 0.0f, false, null, null, false, 0.0f, null, null, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, null, null, null, null, null, null, 0.0f, null, false, false, 0.0f, str, null, null, null, null, null, null, 0, 0, null, false, false, null, false, false, false, false, false, false, null, null, null, null, false, 0.0f, false, false, 0.0f, 0.0f, null, null, null, 0.0f, -1, -1025, 2047);
            case 12:
                ReaderPrefs readerPrefs13 = (ReaderPrefs) obj;
                readerPrefs13.getClass();
                return ReaderPrefs.copy(readerPrefs13, null, false, false, null, false, false, null, false, false, false, false, false, false, 0, 0.0f, false, null, null, false, 0.0f, null, null, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, null, null, null, null, null, null, 0.0f, null, false, false, 0.0f, null, null, null, null, null, null, null, 0, 0, null, false, false, null, false, false, false, false, false, false, str, null, null, null, false, 0.0f, false, false, 0.0f, 0.0f, null, null, null, 0.0f, -1, -536870913, 2047);
            case 13:
                ReaderPrefs readerPrefs14 = (ReaderPrefs) obj;
                readerPrefs14.getClass();
                return ReaderPrefs.copy(readerPrefs14, null, false, false, null, false, false, null, false, false, false, false, false, false, 0, 0.0f, false, null, null, false, 0.0f, null, null, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, null, null, null, null, null, null, 0.0f, str, false, false, 0.0f, null, null, null, null, null, null, null, 0, 0, null, false, false, null, false, false, false, false, false, false, null, null, null, null, false, 0.0f, false, false, 0.0f, 0.0f, null, null, null, 0.0f, -1, -65, 2047);
            case 14:
                ReaderPrefs readerPrefs15 = (ReaderPrefs) obj;
                readerPrefs15.getClass();
                return ReaderPrefs.copy(readerPrefs15, null, false, false, null, false, false, null, false, false, false, false, false, false, 0, 0.0f, false, null, null, false, 0.0f, null, null, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, str, null, null, null, null, null, 0.0f, null, false, false, 0.0f, null, null, null, null, null, null, null, 0, 0, null, false, false, null, false, false, false, false, false, false, null, null, null, null, false, 0.0f, false, false, 0.0f, 0.0f, null, null, null, 0.0f, Integer.MAX_VALUE, -1, 2047);
            case 15:
                SQLiteConnection connection = (SQLiteConnection) obj;
                connection.getClass();
                // Only the first row with a matching uri is considered.
                SQLiteStatement prepare = connection.prepare("SELECT * FROM repos WHERE uri = ? LIMIT 1");
                try {
                    // SQLite parameters are 1-based, so index 1 binds the single ?.
                    prepare.bindText(1, str);
                    // Indexes are resolved by column name before stepping, so the mapping does not
                    // depend on the column order of SELECT *.
                    int index = Columns.getIndex(prepare, "id");
                    int index2 = Columns.getIndex(prepare, "uri");
                    int index3 = Columns.getIndex(prepare, "name");
                    int index4 = Columns.getIndex(prepare, "addedAt");
                    int index5 = Columns.getIndex(prepare, "lastScanAt");
                    int index6 = Columns.getIndex(prepare, "bookCount");
                    int index7 = Columns.getIndex(prepare, "type");
                    int index8 = Columns.getIndex(prepare, "config");
                    if (prepare.step()) {
                        // bookCount is narrowed from long to int by a cast, which keeps only the
                        // low 32 bits. config is the only column checked for NULL, and a NULL
                        // there becomes a null field; the others are read as they are.
                        return new RepoEntity(prepare.getLong(index), prepare.getText(index2), prepare.getText(index3), prepare.getLong(index4), prepare.getLong(index5), (int) prepare.getLong(index6), prepare.getText(index7), prepare.isNull(index8) ? null : prepare.getText(index8));
                    }
                    // If no repo has this uri, the result is null rather than an exception.
                    return null;
                } finally {
                    prepare.close();
                }
            case 16:
                SQLiteConnection connection2 = (SQLiteConnection) obj;
                connection2.getClass();
                SQLiteStatement prepare2 = connection2.prepare("DELETE FROM shelf_books WHERE bookId = ?");
                try {
                    prepare2.bindText(1, str);
                    // A single step executes the DELETE for every row with this bookId. Deleting
                    // nothing is not an error and still returns Unit.
                    prepare2.step();
                    return unit;
                } finally {
                    prepare2.close();
                }
            case 17:
                SQLiteConnection connection3 = (SQLiteConnection) obj;
                connection3.getClass();
                SQLiteStatement prepare3 = connection3.prepare("SELECT shelfId FROM shelf_books WHERE bookId = ?");
                try {
                    prepare3.bindText(1, str);
                    ArrayList arrayList = new ArrayList();
                    // step() is true once per result row, and column 0 is shelfId. A book on no
                    // shelf yields an empty list, not null.
                    while (prepare3.step()) {
                        arrayList.add(Long.valueOf(prepare3.getLong(0)));
                    }
                    return arrayList;
                } finally {
                    prepare3.close();
                }
            case 18:
                LocalBook bookFilter = (LocalBook) obj;
                bookFilter.getClass();
                // A blank filter matches every book. Otherwise title, author and path are tried in
                // that order, and the check stops at the first one that contains str.
                boolean matches = StringUtils.isBlank(str) || StringUtils.contains(bookFilter.title, str, true) || StringUtils.contains(bookFilter.author, str, true) || StringUtils.contains(bookFilter.path, str, true);
                return Boolean.valueOf(matches);
            case 19:
                LocalBook bookFilter2 = (LocalBook) obj;
                bookFilter2.getClass();
                // Same test as case 18 without the blank shortcut, so a blank str is handed to
                // contains for each field.
                return Boolean.valueOf(StringUtils.contains(bookFilter2.title, str, true) || StringUtils.contains(bookFilter2.author, str, true) || StringUtils.contains(bookFilter2.path, str, true));
            case 20:
                String str2 = (String) obj;
                str2.getClass();
                // When the incoming text is blank, the result is whichever of it and value is
                // longer, with the incoming one winning a tie; otherwise it is appended to value.
                // Example: value "ab" with non-blank "cd" gives "abcd", while value "ab" with a
                // blank two-character string gives that blank string.
                if (StringUtils.isBlank(str2)) {
                    if (str2.length() >= str.length()) {
                        str = str2;
                    }
                } else {
                    str = str.concat(str2);
                }
                return str;
            default:
                // Reached by every id outside 0 to 20, including negative ones. obj must be a
                // SemanticsPropertyReceiver, which gets value as its content description and role
                // 5.
                SemanticsPropertyReceiver semanticsBuilder = (SemanticsPropertyReceiver) obj;
                SemanticsKeys.setContentDescription(semanticsBuilder, this.value);
                SemanticsKeys.setRole(semanticsBuilder, 5);
                return unit;
        }
    }
}
