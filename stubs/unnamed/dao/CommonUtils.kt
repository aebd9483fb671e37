// Adapters for the bookmarks DAO (BookmarkRepository), which imports them: Room's table-observing
// flow and Kotlin's Unit under the shrunk names it uses. See stubs/NAMES.md.
package unnamed.dao

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.sqlite.SQLiteConnection
import kotlinx.coroutines.flow.Flow
import unnamed.DataFlow

/** `CommonUtils.observeTables` = Room's `createFlow(db, inTransaction = false, tables, block)`. */
object CommonUtils {
    @JvmStatic
    fun observeTables(database: RoomDatabase, tableNames: Array<String>, block: (SQLiteConnection) -> Any?): DataFlow =
        DataFlow.of(createFlow(database, false, tableNames, block))
}

/** `UnitValue.INSTANCE` = [kotlin.Unit]. */
object UnitValue {
    @JvmField
    val INSTANCE: Unit = Unit
}
