package unnamed

import androidx.room.coroutines.createFlow
import kotlinx.coroutines.flow.Flow

// The queries that MainActivity runs on the books and bookmarks tables beside the ones their DAOs
// hold (its shrunk DAO getters are named in stubs/NAMES.md).

/** The number of books the library holds (as [BookDao.count] counts them); emits again whenever `books` changes. */
fun BookDao.observeCount(): Flow<Int> = createFlow(database, false, arrayOf("books")) { connection ->
    connection.prepare("SELECT COUNT(*) FROM books WHERE format != 'SAMPLE' AND parentId IS NULL").use {
        if (it.step()) it.getLong(0).toInt() else 0
    }
}
