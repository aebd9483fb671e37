// Adapters: the names under which the schema delegate (ReaderSchemaDelegate) calls Room's schema
// helpers. Each hands on to androidx.room / androidx.sqlite; see stubs/NAMES.md.
package unnamed.schema

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/** `AppUtils.executeAndClose` = androidx.sqlite `SQLiteConnection.execSQL` (prepare, step, close). */
object AppUtils {
    @JvmStatic
    fun executeAndClose(connection: SQLiteConnection, sql: String) = connection.execSQL(sql)
}

/** `UiHelpers2.queryTableInfo` = Room's `TableInfo.read(connection, table)`. */
object UiHelpers2 {
    @JvmStatic
    fun queryTableInfo(connection: SQLiteConnection, tableName: String): TableInfo =
        TableInfo(androidx.room.util.TableInfo.read(connection, tableName))
}

/**
 * Room's `TableInfo.Column`, taking its arguments in the order the shrunk build had them:
 * name, type, primary-key position, default value, created-from, not-null.
 */
class Column(name: String, type: String, primaryKeyPosition: Int, defaultValue: String?, createdFrom: Int, notNull: Boolean) {
    val column = androidx.room.util.TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom)
}

/** Room's `TableInfo`: built from [Column]s and Room's `TableInfo.Index`es, compared as Room compares. */
class TableInfo(val info: androidx.room.util.TableInfo) {
    @Suppress("UNCHECKED_CAST")
    constructor(name: String, columns: Map<*, *>, foreignKeys: Set<*>, indices: Set<*>) : this(
        androidx.room.util.TableInfo(
            name,
            columns.entries.associate { (key, value) -> key as String to (value as Column).column },
            foreignKeys as Set<androidx.room.util.TableInfo.ForeignKey>,
            indices as Set<androidx.room.util.TableInfo.Index>,
        )
    )

    override fun equals(other: Any?): Boolean = other is TableInfo && info == other.info

    override fun hashCode(): Int = info.hashCode()

    override fun toString(): String = info.toString()
}
