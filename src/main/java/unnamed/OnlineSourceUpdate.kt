package unnamed

import androidx.room.util.performSuspending

// The update the online-source importer needs on the online-source DAO (a PointerStateHolder);
// the other online_sources queries are in PointerStateHolderQueries.kt.

/** Rewrites the row with [source]'s id: every column but the id. */
suspend fun PointerStateHolder.updateSource(source: OnlineSource) {
    performSuspending(this.source, false, true) { connection ->
        connection.prepare(
            "UPDATE online_sources SET sourceUrl = ?, name = ?, groupLabel = ?, json = ?, enabled = ?, addedAt = ? WHERE id = ?"
        ).use { s ->
            s.bindText(1, source.sourceUrl)
            s.bindText(2, source.name)
            s.bindText(3, source.groupLabel)
            s.bindText(4, source.json)
            s.bindBoolean(5, source.enabled)
            s.bindLong(6, source.addedAt)
            s.bindLong(7, source.id)
            s.step()
        }
    }
}
