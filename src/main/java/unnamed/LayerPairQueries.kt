package unnamed

import androidx.room.util.performSuspending

/** How many shelves there are (AppDatabase.shelfDao(), a LayerPair). */
suspend fun LayerPair.count(): Int = performSuspending(owner, true, false) { connection ->
    connection.prepare("SELECT COUNT(*) FROM shelves").use { if (it.step()) it.getLong(0).toInt() else 0 }
}

/** Renames shelf [id] (the shelf edit dialog). */
suspend fun LayerPair.updateShelfName(name: String, id: Long) {
    performSuspending(owner, false, true) { connection ->
        connection.prepare("UPDATE shelves SET name = ? WHERE id = ?").use { s ->
            s.bindText(1, name)
            s.bindLong(2, id)
            s.step()
        }
    }
}

/** Deletes shelf [id] after taking its books off it, as ShareScanner.scanShares does. */
suspend fun LayerPair.deleteShelf(id: Long) {
    performSuspending(owner, false, true) { connection ->
        IdQuery(18, id).invoke(connection)
        IdQuery(20, id).invoke(connection)
    }
}
