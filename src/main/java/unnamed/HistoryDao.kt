package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

/** The DAO of the OPDS catalogue state (AppDatabase.historyDao()): publications and sync state. */
class HistoryDao(@JvmField val database: RoomDatabase) {
    /** Forgets the publications synced for library [repoId]. */
    suspend fun deleteBooksByRepo(repoId: Long) = deleteFor("DELETE FROM opds_publications WHERE repoId = ?", repoId)

    /** Forgets where the sync of library [repoId] stood. */
    suspend fun deleteFoldersByRepo(repoId: Long) = deleteFor("DELETE FROM opds_sync_state WHERE repoId = ?", repoId)

    /** The publication stored under [key] in library [repoId], if any. */
    suspend fun findByKey(repoId: Long, key: String): OpdsPublicationEntity? = performSuspending(database, true, false) { connection ->
        connection.prepare("SELECT * FROM opds_publications WHERE repoId = ? AND publicationKey = ?").use { s ->
            s.bindLong(1, repoId)
            s.bindText(2, key)
            if (s.step()) readPublication(s) else null
        }
    }

    /** The publications synced for library [repoId]. */
    suspend fun loadBooks(repoId: Long): List<OpdsPublicationEntity> = performSuspending(database, true, false) { connection ->
        connection.prepare("SELECT * FROM opds_publications WHERE repoId = ?").use { s ->
            s.bindLong(1, repoId)
            buildList { while (s.step()) add(readPublication(s)) }
        }
    }

    /** Stores [publication], replacing the row with its library and key. */
    suspend fun insertPublication(publication: OpdsPublicationEntity) {
        performSuspending(database, false, true) { connection ->
            connection.prepare(
                "INSERT OR REPLACE INTO `opds_publications` (`repoId`,`publicationKey`,`sourceId`,`sourceFeedUrl`,`title`,`seriesTitle`,`author`,`description`,`tags`,`coverUrl`,`acquisitionUrl`,`mediaType`,`format`,`contentLength`,`pseTemplate`,`pseCount`,`updated`,`dataJson`,`generation`,`unstableIdentity`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
            ).use { s ->
                with(publication) {
                    s.bindLong(1, repoId)
                    s.bindText(2, publicationKey)
                    if (sourceId == null) s.bindNull(3) else s.bindText(3, sourceId)
                    listOf(sourceFeedUrl, title, seriesTitle, author, description, tags, coverUrl, acquisitionUrl, mediaType, format)
                        .forEachIndexed { i, text -> s.bindText(4 + i, text) }
                    s.bindLong(14, contentLength)
                    s.bindText(15, pseTemplate)
                    s.bindLong(16, pseCount.toLong())
                    s.bindText(17, updated)
                    s.bindText(18, dataJson)
                    s.bindLong(19, generation)
                    s.bindBoolean(20, unstableIdentity)
                }
                s.step()
            }
        }
    }

    /** Keys of the publications of library [repoId] that the sync begun at [generation] did not see. */
    suspend fun getStalePaths(repoId: Long, generation: Long): List<String> = performSuspending(database, true, false) { connection ->
        connection.prepare("SELECT publicationKey FROM opds_publications WHERE repoId = ? AND generation < ?").use { s ->
            s.bindLong(1, repoId)
            s.bindLong(2, generation)
            buildList { while (s.step()) add(s.getText(0)) }
        }
    }

    /** Forgets the publications of library [repoId] that the sync begun at [generation] did not see. */
    suspend fun deleteStale(repoId: Long, generation: Long) {
        performSuspending(database, false, true) { connection ->
            connection.prepare("DELETE FROM opds_publications WHERE repoId = ? AND generation < ?").use { s ->
                s.bindLong(1, repoId)
                s.bindLong(2, generation)
                s.step()
            }
        }
    }

    /** Forgets the publications of library [repoId] found in a feed whose URL matches the LIKE [pattern]. */
    suspend fun deleteByPathLike(repoId: Long, pattern: String) {
        performSuspending(database, false, true) { connection ->
            connection.prepare("DELETE FROM opds_publications WHERE repoId = ? AND sourceFeedUrl LIKE ?").use { s ->
                s.bindLong(1, repoId)
                s.bindText(2, pattern)
                s.step()
            }
        }
    }

    /** Where the sync of library [repoId] stands, if it was ever saved. */
    suspend fun getSyncState(repoId: Long): OpdsSyncState? = performSuspending(database, true, false) { connection ->
        connection.prepare("SELECT * FROM opds_sync_state WHERE repoId = ?").use { s ->
            s.bindLong(1, repoId)
            fun column(name: String) = getColumnIndexOrThrow(s, name)
            if (!s.step()) null else OpdsSyncState(
                s.getLong(column("repoId")), s.getLong(column("generation")), s.getText(column("frontierJson")),
                s.getText(column("visitedJson")), s.getBoolean(column("complete")), s.getText(column("lastError")),
                s.getLong(column("updatedAt")),
            )
        }
    }

    /** [getSyncState] under the name the catalogue sync uses. */
    suspend fun loadSyncState(repoId: Long): OpdsSyncState? = getSyncState(repoId)

    /** Saves [state], replacing the library's earlier one. */
    suspend fun saveSyncState(state: OpdsSyncState) {
        performSuspending(database, false, true) { connection ->
            connection.prepare(
                "INSERT OR REPLACE INTO `opds_sync_state` (`repoId`,`generation`,`frontierJson`,`visitedJson`,`complete`,`lastError`,`updatedAt`) VALUES (?,?,?,?,?,?,?)"
            ).use { s ->
                s.bindLong(1, state.repoId)
                s.bindLong(2, state.generation)
                s.bindText(3, state.frontierJson)
                s.bindText(4, state.visitedJson)
                s.bindBoolean(5, state.complete)
                s.bindText(6, state.lastError)
                s.bindLong(7, state.updatedAt)
                s.step()
            }
        }
    }

    /** [saveSyncState] under the name the progress save uses. */
    suspend fun upsertSyncState(state: OpdsSyncState) = saveSyncState(state)

    /** Forgets where the sync of library [repoId] stood (the same as [deleteFoldersByRepo]). */
    suspend fun clearSyncState(repoId: Long) = deleteFoldersByRepo(repoId)

    private fun readPublication(s: SQLiteStatement): OpdsPublicationEntity {
        fun column(name: String) = getColumnIndexOrThrow(s, name)
        fun text(name: String) = s.getText(column(name))
        return OpdsPublicationEntity(
            s.getLong(column("repoId")), text("publicationKey"), column("sourceId").let { if (s.isNull(it)) null else s.getText(it) },
            text("sourceFeedUrl"), text("title"), text("seriesTitle"), text("author"), text("description"), text("tags"),
            text("coverUrl"), text("acquisitionUrl"), text("mediaType"), text("format"), s.getLong(column("contentLength")),
            text("pseTemplate"), s.getLong(column("pseCount")).toInt(), text("updated"), text("dataJson"),
            s.getLong(column("generation")), s.getBoolean(column("unstableIdentity")),
        )
    }

    private suspend fun deleteFor(sql: String, repoId: Long) {
        performSuspending(database, false, true) { connection ->
            connection.prepare(sql).use { s ->
                s.bindLong(1, repoId)
                s.step()
            }
        }
    }
}
