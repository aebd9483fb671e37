/*
 * Reads and writes the online_sources, online_favorites and online_history tables through
 * extension functions on PointerStateHolder, each run by Room's performSuspending on the holder's
 * source database. Reads are opened read-only without a transaction, and writes are opened
 * writable inside one. Inserts go through the holder's hoverState, pressedState and focusState.
 * Queries prepare SQL on the connection, bind arguments by 1-based position and build rows by
 * stepping until no row is left. Source rows all pass through readSources, so every source query
 * maps columns the same way.
 */
package unnamed

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

// The queries of the online-source DAO (AppDatabase.onlineSourceDao(), a PointerStateHolder):
// online_sources, online_favorites and online_history.

/** Stores a new source and returns its id. */
suspend fun PointerStateHolder.insert(source: OnlineSource): Long =
    performSuspending(this.source, false, true) { connection -> hoverState.insertAndReturnId(connection, source) }

/**
 * Returns null when no row has that id, since firstOrNull of an empty list is null.
 */
suspend fun PointerStateHolder.getSourceById(id: Long): OnlineSource? = performSuspending(source, true, false) { connection ->
    readSources(connection, "SELECT * FROM online_sources WHERE id = ?") { it.bindLong(1, id) }.firstOrNull()
}

/** The id of the first enabled source (the online browse's source when none is chosen), if any. */
suspend fun PointerStateHolder.firstEnabledSourceId(): Long? = performSuspending(source, true, false) { connection ->
    connection.prepare("SELECT id FROM online_sources WHERE enabled = ? ORDER BY id LIMIT 1").use { s ->
        s.bindBoolean(1, true)
        // step returns false when no source is enabled, so the result is null rather than an
        // exception.
        if (s.step()) s.getLong(0) else null
    }
}

/** The source imported from [sourceUrl], if any. */
suspend fun PointerStateHolder.findOnlineSource(sourceUrl: String): OnlineSource? = performSuspending(source, true, false) { connection ->
    readSources(connection, "SELECT * FROM online_sources WHERE sourceUrl = ? LIMIT 1") { it.bindText(1, sourceUrl) }.firstOrNull()
}

/**
 * If no row has the id, the update changes nothing and no error is raised.
 */
suspend fun PointerStateHolder.setEnabled(enabled: Boolean, id: Long) {
    performSuspending(source, false, true) { connection ->
        connection.prepare("UPDATE online_sources SET enabled = ? WHERE id = ?").use { s ->
            s.bindBoolean(1, enabled)
            // Bind positions follow the placeholders' order: 1 is enabled and 2 is id.
            s.bindLong(2, id)
            // A single step runs the update; its result is not used.
            s.step()
        }
    }
}

/** Stores [favorite], replacing the one with the same bookKey. */
suspend fun PointerStateHolder.upsertFavorite(favorite: OnlineFavoriteRow) {
    // Runs in a write transaction, like the other inserts.
    performSuspending(source, false, true) { connection -> pressedState.insert(connection, favorite) }
}

/** Favourites, newest first. */
suspend fun PointerStateHolder.favorites(): List<OnlineFavoriteRow> = performSuspending(source, true, false) { connection ->
    connection.prepare("SELECT * FROM online_favorites ORDER BY addedAt DESC").use { s ->
        fun column(name: String) = getColumnIndexOrThrow(s, name)
        // Column indexes are looked up by name. A missing column throws instead of reading the
        // wrong one.
        buildList {
            while (s.step()) add(
                OnlineFavoriteRow(
                    s.getText(column("bookKey")), s.getLong(column("sourceId")), s.getText(column("name")),
                    s.getText(column("coverUrl")), s.getText(column("detailUrl")), s.getLong(column("addedAt")),
                )
            )
        }
    }
}

/**
 * COUNT(*) always yields one row, so the fallback of 0 applies only if step reports none.
 */
suspend fun PointerStateHolder.favoriteCount(): Int = performSuspending(source, true, false) { connection ->
    connection.prepare("SELECT COUNT(*) FROM online_favorites").use { if (it.step()) it.getLong(0).toInt() else 0 }
}

/** Records where [entry]'s book was left, replacing the earlier entry for the same bookKey. */
suspend fun PointerStateHolder.upsertHistory(entry: OnlineHistoryEntity) {
    // Uses focusState inside a writable transaction.
    performSuspending(source, false, true) { connection -> focusState.insert(connection, entry) }
}

/** Reading history, most recent first. */
suspend fun PointerStateHolder.history(): List<OnlineHistoryEntity> = performSuspending(source, true, false) { connection ->
    connection.prepare("SELECT * FROM online_history ORDER BY lastReadAt DESC").use { s ->
        fun column(name: String) = getColumnIndexOrThrow(s, name)
        buildList {
            // Each row's constructor arguments follow the entity's parameter order, not the column
            // order in the table.
            while (s.step()) add(
                OnlineHistoryEntity(
                    s.getLong(column("lastChapterIndex")).toInt(), s.getLong(column("lastPage")).toInt(),
                    s.getLong(column("sourceId")), s.getLong(column("lastReadAt")), s.getText(column("bookKey")),
                    s.getText(column("name")), s.getText(column("coverUrl")), s.getText(column("detailUrl")),
                    s.getText(column("lastChapterTitle")),
                )
            )
        }
    }
}

/**
 * Shared by getSourceById and findOnlineSource. The bind callback fills the placeholders before
 * the first step, and the statement is closed by use even if mapping throws.
 */
internal fun readSources(connection: SQLiteConnection, sql: String, bind: (SQLiteStatement) -> Unit): List<OnlineSource> =
    connection.prepare(sql).use { s ->
        bind(s)
        fun column(name: String) = getColumnIndexOrThrow(s, name)
        buildList {
            // enabled is stored as an integer, and any nonzero value reads as true. For example, 1
            // gives true and 0 gives false.
            while (s.step()) add(
                OnlineSource(
                    s.getLong(column("id")), s.getLong(column("addedAt")), s.getText(column("sourceUrl")),
                    s.getText(column("name")), s.getText(column("groupLabel")), s.getText(column("json")),
                    s.getLong(column("enabled")) != 0L,
                )
            )
        }
    }
