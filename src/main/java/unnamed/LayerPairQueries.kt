package unnamed

import androidx.room.util.performSuspending

/** How many shelves there are (AppDatabase.shelfDao(), a LayerPair). */
suspend fun LayerPair.count(): Int = performSuspending(owner, true, false) { connection ->
    connection.prepare("SELECT COUNT(*) FROM shelves").use { if (it.step()) it.getLong(0).toInt() else 0 }
}
