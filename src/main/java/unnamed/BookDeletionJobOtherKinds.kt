package unnamed

/*
 * Kind 2 (a book's row and registry entry) and the else branch (a shelf's tag) of
 * [BookDeletionJob.invoke], moved unchanged out of BookDeletionJob.kt (in the build with kinds 0
 * and 1, the shelf rename and delete) until BookRegistry, Tag, BookDao.deleteBook,
 * CoverCache.invalidate and LayerPair.setShelfTag exist; then the class's `else -> throw` becomes
 * `else -> invokeOtherKind()`.
 */
internal suspend fun BookDeletionJob.invokeOtherKind() {
        when (kind.toInt()) {
            2 -> {
                // The row is deleted first, then the registry entry. The cover cache is
                // invalidated last, after both are gone.
                database.bookDao().deleteBook(id)
                (target as BookRegistry).remove(id)
                CoverCache.invalidate()
            }
            else -> database.shelfDao().setShelfTag(id, (target as Tag).name)
        }
}
