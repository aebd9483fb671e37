package unnamed;
import kotlin.collections.MapsKt;
import java.util.ArrayList;
import java.util.Map;
import kotlin.collections.builders.MapBuilder;
import kotlin.collections.builders.SetBuilder;

/**
 * Copy of room-runtime SchemaInfoUtilKt.readTableInfo (its callers use the adapter unnamed.schema.UiHelpers2), moved unchanged out of UiHelpers2, whose app code calls none of it.
 * The real library is used; this file stays out of the build.
 */
public final class SchemaInfoUtilKt {
    /**
     * Any error from a query is rethrown after its statement is closed, so a failure leaves no
     * statement open and returns no partial TableInfo.
     */
    public static TableInfo queryTableInfo(SQLiteConnection connection, String str) {
        SQLiteStatement prepare = connection.prepare("PRAGMA table_info(`" + str + "`)");
        Map map;
        try {
            // A query that returns no rows, for example for a table name that does not exist,
            // gives an empty column map rather than an error.
            if (!prepare.step()) {
                map = MapsKt.emptyMap();
            } else {
                // Column positions are looked up by name once, before the loop; the do-while then
                // reads the row that step already fetched before stepping again.
                int nameIndex = FloatMath.findColumnIndex(prepare, "name");
                int typeIndex = FloatMath.findColumnIndex(prepare, "type");
                int notNullIndex = FloatMath.findColumnIndex(prepare, "notnull");
                int pkIndex = FloatMath.findColumnIndex(prepare, "pk");
                int defaultIndex = FloatMath.findColumnIndex(prepare, "dflt_value");
                MapBuilder backingMap = new MapBuilder();
                do {
                    String text = prepare.getText(nameIndex);
                    String text2 = prepare.getText(typeIndex);
                    boolean notNull = prepare.getLong(notNullIndex) != 0L;
                    // SQLite reports 0 for a column outside the primary key, and otherwise its
                    // 1-based position within the key.
                    int primaryKeyPosition = (int) prepare.getLong(pkIndex);
                    // A null default is kept as null instead of being read as text.
                    String text3 = prepare.isNull(defaultIndex) ? null : prepare.getText(defaultIndex);
                    backingMap.put(text, new ColumnInfo(text, text2, primaryKeyPosition, text3, 2, notNull));
                } while (prepare.step());
                map = backingMap.build();
            }
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                ResourceUtils.closeFinally(prepare, e);
            }
        }
        ResourceUtils.closeFinally(prepare, null);
        SQLiteStatement prepare2 = connection.prepare("PRAGMA foreign_key_list(`" + str + "`)");
        SetBuilder foreignKeys;
        try {
            int idIndex = FloatMath.findColumnIndex(prepare2, "id");
            int seqIndex = FloatMath.findColumnIndex(prepare2, "seq");
            int tableIndex = FloatMath.findColumnIndex(prepare2, "table");
            int onDeleteIndex = FloatMath.findColumnIndex(prepare2, "on_delete");
            int onUpdateIndex = FloatMath.findColumnIndex(prepare2, "on_update");
            // readForeignKeys consumes the rows first, and reset rewinds the statement so the loop
            // below can walk them again.
            Iterable foreignKeyColumns = ArchiveNames.readForeignKeys(prepare2);
            prepare2.reset();
            SetBuilder foreignKeySet = new SetBuilder();
            while (prepare2.step()) {
                // A composite key has one row per column, all sharing the same id and numbered by
                // seq; only its seq 0 row creates a ForeignKey, whose column lists are gathered
                // from every read column with that id, in the order readForeignKeys returned them.
                if (prepare2.getLong(seqIndex) != 0L) {
                    continue;
                }
                int id = (int) prepare2.getLong(idIndex);
                ArrayList fromColumns = new ArrayList<>();
                ArrayList toColumns = new ArrayList<>();
                ArrayList matching = new ArrayList<>();
                for (Object column : foreignKeyColumns) {
                    if (((ForeignKeyColumn) column).id == id) {
                        matching.add(column);
                    }
                }
                int size = matching.size();
                int index = 0;
                while (index < size) {
                    Object column = matching.get(index);
                    index++;
                    ForeignKeyColumn foreignKeyColumn = (ForeignKeyColumn) column;
                    fromColumns.add(foreignKeyColumn.from);
                    toColumns.add(foreignKeyColumn.to);
                }
                foreignKeySet.add(new ForeignKey(prepare2.getText(tableIndex), prepare2.getText(onDeleteIndex),
                        prepare2.getText(onUpdateIndex), fromColumns, toColumns));
            }
            foreignKeys = MutableStates.ifPositiveOrDefault(foreignKeySet);
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                ResourceUtils.closeFinally(prepare2, e);
            }
        }
        ResourceUtils.closeFinally(prepare2, null);
        SQLiteStatement prepare3 = connection.prepare("PRAGMA index_list(`" + str + "`)");
        SetBuilder indices;
        try {
            int nameIndex = FloatMath.findColumnIndex(prepare3, "name");
            int originIndex = FloatMath.findColumnIndex(prepare3, "origin");
            int uniqueIndex = FloatMath.findColumnIndex(prepare3, "unique");
            // If this SQLite's index_list lacks any of the three columns, indices are left null.
            if (nameIndex == -1 || originIndex == -1 || uniqueIndex == -1) {
                indices = null;
            } else {
                SetBuilder objectHashSet = new SetBuilder();
                // an index that cannot be read makes the whole index list unknown
                boolean complete = true;
                while (prepare3.step()) {
                    // Only origin c, indices made by CREATE INDEX, are read; those from UNIQUE or
                    // PRIMARY KEY constraints (origin u or pk) are skipped.
                    if (!"c".equals(prepare3.getText(originIndex))) {
                        continue;
                    }
                    IndexInfo readIndexInfo = ArchiveNames.readIndexInfo(connection, prepare3.getText(nameIndex),
                            prepare3.getLong(uniqueIndex) == 1L);
                    if (readIndexInfo == null) {
                        complete = false;
                        break;
                    }
                    objectHashSet.add(readIndexInfo);
                }
                indices = complete ? MutableStates.ifPositiveOrDefault(objectHashSet) : null;
            }
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                ResourceUtils.closeFinally(prepare3, e);
            }
        }
        ResourceUtils.closeFinally(prepare3, null);
        // The column map is empty, never null, when the table has no columns, while indices may be
        // null.
        return new TableInfo(str, map, foreignKeys, indices);
    }
}
