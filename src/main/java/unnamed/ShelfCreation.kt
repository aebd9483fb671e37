package unnamed

import com.brabenia.reader.database.AppDatabase

// Making a shelf: written because the tree has no file for `addToNewShelf` (CreateShelfCallback's
// call) nor for the shelves page's 新建书架 dialog that BookshelfDialogContent 7 and 9 label.

/**
 * Stores a new shelf named [name] (trimmed; a blank name makes none) through the shelves DAO's
 * insert (ShareScanner's shelves adapter) and returns its id, or null when none is made: a blank
 * name, or the 9 shelves the limit allows are there (TrialLimiter.isBelowShelfCountLimit).
 */
suspend fun createShelf(database: AppDatabase, name: String): Long? {
    val title = name.trim()
    if (title.isEmpty() || !TrialLimiter.isBelowShelfCountLimit(database)) return null
    val shelf = ShelfEntity(0, title, System.currentTimeMillis())
    return RoomTransactions.perform({ connection -> database.opdsDao().pageState.insertAndReturnId(connection, shelf) }, database, false, true)
}

/**
 * CreateShelfCallback's work: a new shelf named [name] with [book] on it (the book's sheet's
 * 新建书架…), then [counter] is raised so that the sheet reads the book's shelves again. Nothing
 * is stored when no shelf can be made.
 */
suspend fun addToNewShelf(database: AppDatabase, name: String, book: BookEntity, counter: IntState) {
    val shelfId = createShelf(database, name) ?: return
    // As ReadingRecordCoroutine puts a book on a shelf.
    database.recentBookDao().insert(ShelfBookEntity(shelfId, System.currentTimeMillis(), book.id))
    ShelfBookWrites.signal(1, counter)
}
