@file:JvmName("StatementUtil")
@file:JvmMultifileClass
package unnamed

// adapter: StatementUtil -> room-runtime androidx.room.util.SQLiteStatementUtil. See stubs/NAMES.md.

import androidx.sqlite.SQLiteStatement

/** The column's index in the statement's result, or IllegalArgumentException when it has none. */
@JvmName("getColumnIndexOrThrow")
fun statementUtilGetColumnIndexOrThrow(statement: SQLiteStatement, name: String): Int =
    androidx.room.util.getColumnIndexOrThrow(statement, name)
