@file:JvmName("StreamsKt")
@file:JvmMultifileClass
package unnamed

import androidx.room.RoomDatabase
import kotlin.coroutines.Continuation

// adapter: StreamsKt (merged statics), the DAO's suspending query runner -> room. See stubs/NAMES.md.

/**
 * `StreamsKt.runWith(continuation, block, db, readOnly, inTransaction)` (DownloadRunner, a DAO under
 * a shrunk name) is Room's `DBUtil.performSuspending(db, readOnly, inTransaction, block)`, the
 * argument order of [Transactions.run].
 */
@JvmName("runWith")
fun streamsKtRunWith(
    continuation: Continuation<*>,
    block: Function1<*, *>,
    database: RoomDatabase,
    readOnly: Boolean,
    inTransaction: Boolean,
): Any? = Transactions.run(continuation, block, database, readOnly, inTransaction)
