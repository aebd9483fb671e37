/*
 * Picks one of many unrelated conversions by the mode byte fixed at construction and applies it to
 * the single argument of invoke. The conversions cover integer arithmetic, ReaderPrefs step
 * changes, text building and checks, file tests, Task and BookDetails mapping, and SQLite reads
 * that turn repos, shelf_books and shelves rows into lists. Most cases cast the argument to the
 * type they expect, so a mismatched argument throws ClassCastException. The getClass calls make a
 * null argument throw NullPointerException. Any throwable leaves through rethrow as the same
 * object.
 */
package unnamed;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.io.File;
import java.util.ArrayList;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.random.Random;

public final class ModelMapper implements Function1 {
    /**
     * Selects the branch of invoke. Values of 29 and above, and negative values, fall to the
     * default Task branch.
     */
    public final byte mode;

    public ModelMapper(DispatcherHolder dispatcherHolder) {
        // This constructor always yields mode 15, whose branch throws UnsupportedCallException on
        // every call.
        this.mode = (byte) 15;
    }

    @Override
    public final Object invoke(Object o) {
        try {
            byte mode = this.mode;
            Unit unit = Unit.INSTANCE;
            boolean flag = true;
            switch (mode) {
                case 0:
                    // Integer division truncates toward zero: 7 gives 3 and -7 gives -3.
                    return ((Integer) o).intValue() / 2;
                case 1:
                    // Negating Integer.MIN_VALUE overflows back to Integer.MIN_VALUE.
                    return -((Integer) o).intValue();
                case 2:
                    return -((Integer) o).intValue();
                case 3: {
                    Integer integer = (Integer) o;
                    // Unboxing only forces a NullPointerException on null, and the same Integer
                    // object comes back.
                    integer.intValue();
                    return integer;
                }
                case 4: {
                    Object dimension = o;
                    // Modes 4, 5 and 28 ignore the argument and return Unit.
                    return unit;
                }
                case 5: {
                    Object dimension = o;
                    return unit;
                }
                case 6: {
                    ReaderPrefs prefs = (ReaderPrefs) o;
                    prefs.getClass();
                    // Raises dualPairStart by one with a ceiling of 99. For example, 42 becomes
                    // 43, while 99 would become 100 and so stays at 99.
                    int next = prefs.dualPairStart + 1;
                    return ReaderPrefs.copy(prefs, null, false, false, null, false, false, null, false, false,
                            false, false, false, false, next > 99 ? 99 : next, 0.0F, false, null, null,
                            false, 0.0F, null, null, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, null, null,
                            null, null, null, null, 0.0F, null, false, false, 0.0F, null, null, null, null,
                            null, null, null, 0, 0, null, false, false, null, false, false, false, false,
                            false, false, null, null, null, null, false, 0.0F, false, false, 0.0F, 0.0F,
                            null, null, null, 0.0F, -32769, -1, 2047);
                }
                case 7: {
                    ReaderPrefs prefs = (ReaderPrefs) o;
                    prefs.getClass();
                    // Passes 0 in the slot where modes 6 and 8 pass the new dualPairStart, and its
                    // first trailing int differs from theirs.
                    return ReaderPrefs.copy(prefs, null, false, false, null, false, false, null, false, false,
                            false, false, false, false, 0, 0.0F, false, null, null, false, 0.0F, null, null,
                            0.0F, 0.0F, 0.0F, 0.0F, null, null, null, null, null, null, null, null, null,
                            0.0F, null, false, false, 0.0F, null, null, null, null, null, null, null, 0, 0,
                            null, false, false, null, false, false, false, false, false, false, null, null,
                            null, null, false, 0.0F, false, false, 0.0F, 0.0F, null, null, null, 0.0F,
                            -1048577, -1, 2047);
                }
                case 8: {
                    ReaderPrefs prefs = (ReaderPrefs) o;
                    prefs.getClass();
                    // Lowers dualPairStart by one with a floor of 2. For example, 5 becomes 4,
                    // while 2 would become 1 and so stays at 2.
                    int next = prefs.dualPairStart - 1;
                    return ReaderPrefs.copy(prefs, null, false, false, null, false, false, null, false, false,
                            false, false, false, false, next < 2 ? 2 : next, 0.0F, false, null, null, false,
                            0.0F, null, null, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, null, null, null,
                            null, null, null, 0.0F, null, false, false, 0.0F, null, null, null, null, null,
                            null, null, 0, 0, null, false, false, null, false, false, false, false, false,
                            false, null, null, null, null, false, 0.0F, false, false, 0.0F, 0.0F, null,
                            null, null, 0.0F, -32769, -1, 2047);
                }
                case 9: {
                    Throwable throwable = (Throwable) o;
                    throwable.getClass();
                    // Returns only the direct cause, which is null when none was set.
                    return throwable.getCause();
                }
                case 10: {
                    Throwable throwable = (Throwable) o;
                    throwable.getClass();
                    // Same as mode 9.
                    return throwable.getCause();
                }
                case 11: {
                    TaggedEntry item = (TaggedEntry) o;
                    item.getClass();
                    // Puts the tag between the first two escaped characters and the third escaped
                    // character before count, then adds text and note, each after a newline.
                    return "\u3010" + item.tag + "\u3011\u00d7" + item.count + "\n" + item.text + "\n" + item.note;
                }
                case 12: {
                    ((TileKey) o).getClass();
                    // Only checks that the argument is a non-null TileKey.
                    return unit;
                }
                case 13: {
                    SQLiteConnection connection = (SQLiteConnection) o;
                    connection.getClass();
                    // SELECT * leaves column order to the table, so each index is looked up by
                    // name through Columns.getColumnIndexOrThrow.
                    SQLiteStatement reader = connection.prepare("SELECT * FROM repos ORDER BY addedAt ASC");
                    ArrayList list;
                    try {
                        int idCol = Columns.getColumnIndexOrThrow(reader, "id");
                        int uriCol = Columns.getColumnIndexOrThrow(reader, "uri");
                        int nameCol = Columns.getColumnIndexOrThrow(reader, "name");
                        int addedAtCol = Columns.getColumnIndexOrThrow(reader, "addedAt");
                        int lastScanAtCol = Columns.getColumnIndexOrThrow(reader, "lastScanAt");
                        int bookCountCol = Columns.getColumnIndexOrThrow(reader, "bookCount");
                        int typeCol = Columns.getColumnIndexOrThrow(reader, "type");
                        int configCol = Columns.getColumnIndexOrThrow(reader, "config");
                        list = new ArrayList<>();
                        // step returns false after the last row, so an empty table yields an empty
                        // list.
                        while (reader.step()) {
                            long id = reader.getLong(idCol);
                            String uri = reader.getText(uriCol);
                            String name = reader.getText(nameCol);
                            long addedAt = reader.getLong(addedAtCol);
                            long lastScanAt = reader.getLong(lastScanAtCol);
                            // bookCount is read as a long and narrowed to int, which drops any
                            // bits above the int range.
                            int bookCount = (int) reader.getLong(bookCountCol);
                            String type = reader.getText(typeCol);
                            // Only config is checked for SQL NULL, and a NULL maps to a null
                            // string.
                            String config = reader.isNull(configCol) ? null : reader.getText(configCol);
                            list.add(new RepoEntity(id, uri, name, addedAt, lastScanAt, bookCount, type, config));
                        }
                    } finally {
                        // The statement closes in finally, even when reading a row throws.
                        reader.close();
                    }
                    return list;
                }
                // Repeats mode 13 exactly: every repos row, oldest addedAt first, becomes a
                // RepoEntity.
                case 14: {
                    SQLiteConnection connection = (SQLiteConnection) o;
                    connection.getClass();
                    SQLiteStatement reader = connection.prepare("SELECT * FROM repos ORDER BY addedAt ASC");
                    ArrayList list;
                    try {
                        int idCol = Columns.getColumnIndexOrThrow(reader, "id");
                        int uriCol = Columns.getColumnIndexOrThrow(reader, "uri");
                        int nameCol = Columns.getColumnIndexOrThrow(reader, "name");
                        int addedAtCol = Columns.getColumnIndexOrThrow(reader, "addedAt");
                        int lastScanAtCol = Columns.getColumnIndexOrThrow(reader, "lastScanAt");
                        int bookCountCol = Columns.getColumnIndexOrThrow(reader, "bookCount");
                        int typeCol = Columns.getColumnIndexOrThrow(reader, "type");
                        int configCol = Columns.getColumnIndexOrThrow(reader, "config");
                        list = new ArrayList<>();
                        while (reader.step()) {
                            long id = reader.getLong(idCol);
                            String uri = reader.getText(uriCol);
                            String name = reader.getText(nameCol);
                            long addedAt = reader.getLong(addedAtCol);
                            long lastScanAt = reader.getLong(lastScanAtCol);
                            int bookCount = (int) reader.getLong(bookCountCol);
                            String type = reader.getText(typeCol);
                            String config = reader.isNull(configCol) ? null : reader.getText(configCol);
                            list.add(new RepoEntity(id, uri, name, addedAt, lastScanAt, bookCount, type, config));
                        }
                    } finally {
                        reader.close();
                    }
                    return list;
                }
                case 15: {
                    ((CallInput) o).getClass();
                    // Fails for every input once the argument passes the CallInput cast and the
                    // null check.
                    throw new UnsupportedCallException(0);
                }
                case 16: {
                    // Only checks for null, and the value itself does not affect the result.
                    o.getClass();
                    // nextInt(2147418112) gives 0 to 2147418111, so adding 65536 yields 65536 to
                    // Integer.MAX_VALUE without overflow.
                    return Random.Default.nextInt(2147418112) + 65536;
                }
                case 17:
                    // True only for a null argument.
                    return o != null ? false : flag;
                case 18:
                    // Identity: returns the argument itself.
                    return o;
                case 19:
                    // Unlike mode 27, no getClass check runs first, though a null file still
                    // throws on the isFile call.
                    return ((File) o).isFile();
                case 20: {
                    SQLiteConnection connection = (SQLiteConnection) o;
                    connection.getClass();
                    // Columns are read by position in SELECT order, newest addedAt first.
                    // ShelfBookEntity takes them in a different order: shelfId, addedAt, bookId.
                    SQLiteStatement reader = connection.prepare("SELECT shelfId, bookId, addedAt FROM shelf_books ORDER BY addedAt DESC");
                    ArrayList list;
                    try {
                        list = new ArrayList<>();
                        while (reader.step()) {
                            long shelfId = reader.getLong(0);
                            String bookId = reader.getText(1);
                            long addedAt = reader.getLong(2);
                            list.add(new ShelfBookEntity(shelfId, addedAt, bookId));
                        }
                    } finally {
                        reader.close();
                    }
                    return list;
                }
                case 21: {
                    SQLiteConnection connection = (SQLiteConnection) o;
                    connection.getClass();
                    SQLiteStatement reader = connection.prepare(
                            "SELECT sb.bookId FROM shelf_books sb INNER JOIN shelves s ON sb.shelfId = s.id WHERE s.hideBooks = 1");
                    ArrayList list;
                    try {
                        list = new ArrayList<>();
                        while (reader.step()) {
                            list.add(reader.getText(0));
                        }
                    } finally {
                        reader.close();
                    }
                    return list;
                }
                case 22: {
                    SQLiteConnection connection = (SQLiteConnection) o;
                    connection.getClass();
                    // The LEFT JOIN keeps shelves that have no books. COUNT over sb.bookId skips
                    // the null join rows, so an empty shelf reports 0.
                    SQLiteStatement reader = connection.prepare("\n        SELECT s.id AS id, s.name AS name, s.createdAt AS createdAt,\n               s.hideBooks AS hideBooks, s.description AS description,\n               s.coverPath AS coverPath, s.lockPassword AS lockPassword,\n               s.lockHint AS lockHint, s.lockBiometric AS lockBiometric,\n               COUNT(sb.bookId) AS bookCount\n        FROM shelves s\n        LEFT JOIN shelf_books sb ON sb.shelfId = s.id\n        GROUP BY s.id\n        ORDER BY s.createdAt DESC\n        ");
                    ArrayList list;
                    try {
                        list = new ArrayList<>();
                        while (reader.step()) {
                            long id = reader.getLong(0);
                            String name = reader.getText(1);
                            long createdAt = reader.getLong(2);
                            // SQLite stores these flags as integers, and any nonzero value reads
                            // as true. lockBiometric is read the same way.
                            boolean hideBooks = (int) reader.getLong(3) != 0;
                            String description = reader.getText(4);
                            String coverPath = reader.getText(5);
                            String lockPassword = reader.getText(6);
                            String lockHint = reader.getText(7);
                            boolean lockBiometric = (int) reader.getLong(8) != 0;
                            int bookCount = (int) reader.getLong(9);
                            list.add(new BookDetails(id, name, createdAt, bookCount, hideBooks, description,
                                    coverPath, lockPassword, lockHint, lockBiometric));
                        }
                    } finally {
                        reader.close();
                    }
                    return list;
                }
                case 23: {
                    BookDetails details = (BookDetails) o;
                    details.getClass();
                    // Extracts the shelf id from a BookDetails row.
                    return details.id;
                }
                case 24: {
                    TextSegment value = (TextSegment) o;
                    value.getClass();
                    // True when the low eight bits of flags are all zero. For example, flags 256
                    // gives true and flags 1 gives false.
                    return (value.flags & 255) != 0 ? false : flag;
                }
                case 25: {
                    TextSegment value = (TextSegment) o;
                    value.getClass();
                    // Trimmed through StringUtils.trim, then turned into a String.
                    return StringUtils.trim(value.text).toString();
                }
                case 26: {
                    String text = (String) o;
                    text.getClass();
                    // True only for non-empty text with no dollar sign. For example, "ab" gives
                    // true, "a$b" gives false, and empty text fails.
                    return text.length() > 0 && !StringUtils.containsChar(text, '$') ? true : false;
                }
                case 27: {
                    File file = (File) o;
                    file.getClass();
                    return file.isFile();
                }
                case 28: {
                    Object dimension = o;
                    return unit;
                }
                default: {
                    Task task = (Task) o;
                    task.getClass();
                    // Returns a copy of the task whose state is DownloadState2.DONE.
                    return Task.copy(task, DownloadState2.DONE, null, null, null, 431);
                }
            }
        } catch (Throwable t) {
            // Passing the caught Throwable to rethrow sends the very same object on, so no
            // exception is wrapped.
            throw rethrow(t);
        }
    }

    public ModelMapper(byte mode) {
        this.mode = mode;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
