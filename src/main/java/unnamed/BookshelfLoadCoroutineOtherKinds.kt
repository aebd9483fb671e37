package unnamed

/**
 * The else branch (the bookmarks watched) of BookshelfLoadCoroutine.invoke, moved unchanged out of
 * BookshelfLoadCoroutine.kt (in the build with kinds 0 to 3); needs TableFlows, RowMapper(21),
 * StateCollector; then the class's `else -> throw` becomes `else -> invokeOtherKind()`.
 */
suspend fun BookshelfLoadCoroutine.invokeOtherKind() {
        when (kind.toInt()) {
            else -> {
                // Re-emits whenever the bookmarks table changes.
                val flow = TableFlows.observe(database.bookmarkDao().db, arrayOf("bookmarks"), RowMapper(21))
                // This branch stays suspended for as long as collection runs, pushing each
                // emission into liveData.
                flow.collect(StateCollector(liveData, 9))
            }
        }
}
