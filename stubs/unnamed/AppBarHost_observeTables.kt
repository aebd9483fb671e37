@file:JvmName("AppBarHost")
@file:JvmMultifileClass
package unnamed

import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import unnamed.dao.CommonUtils

// AppBarHost part: `observeTables(database, tables, rowMapper)` (UiHelpers2's sources
// list) is Room's table-observing flow, as `unnamed.dao.CommonUtils.observeTables`.

/** Room's `createFlow(db, inTransaction = false, tables, block)`, as CommonUtils.observeTables. */
@JvmName("observeTables")
fun appBarHostObserveTables(database: RoomDatabase, tableNames: Array<String>, block: (SQLiteConnection) -> Any?): DataFlow =
    CommonUtils.observeTables(database, tableNames, block)
