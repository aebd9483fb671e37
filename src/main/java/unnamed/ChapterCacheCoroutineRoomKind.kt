package unnamed

import android.database.SQLException
import androidx.room.Transactor

/*
 * Copy of room internals that the shrunk build merged into ChapterCacheCoroutine (kind 6), moved
 * unchanged out of ChapterCacheCoroutine.kt (out of the build; the real library is used): the
 * TriggerBasedInvalidationTracker invalidation check run in an IMMEDIATE transaction (nc5 the
 * internal tracker, a34 its checkInvalidatedTables lambda).
 */
internal class ChapterCacheCoroutineRoomKind(
    private val kind: Byte, private val owner: Any?, private val payload: Any?,
) : suspend (Any?) -> Any? {

    override suspend fun invoke(p1: Any?): Any? {
        when (kind.toInt()) {
            6 -> {
                val connection = p1 as Transactor
                // When c() is true this returns an empty set without running the query.
                if (connection.c()) return emptySet<Any?>()
                return try {
                    connection.a(Transactor.SQLiteTransactionType.IMMEDIATE, a34(payload as nc5, null, 13)) as Set<*>
                } catch (e: SQLException) {
                    // a database error reports an empty result
                    emptySet<Any?>()
                }
            }
        }
        return null
    }
}
