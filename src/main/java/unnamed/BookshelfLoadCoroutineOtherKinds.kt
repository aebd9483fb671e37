package unnamed

/**
 * Kinds 0, 3 (the evidence board's and the memory board's bookmark lists) and the else branch (the
 * bookmarks watched) of BookshelfLoadCoroutine.invoke, moved unchanged out of
 * BookshelfLoadCoroutine.kt (in the build with kinds 1 and 2, renderApp's shelves); needs
 * BookshelfQuery kinds 0 and 3, TableFlows, RowMapper, StateCollector; then the class's
 * `else -> throw` becomes `else -> invokeOtherKind()`.
 */
suspend fun BookshelfLoadCoroutine.invokeOtherKind() {
        when (kind.toInt()) {
            0 -> LoadTimer.measure(
                "\u8c03\u67e5\u677f\u4e66\u7b7e\u5217\u8868",
                BookshelfQuery(database, liveData, null, 0),
            )
            3 -> LoadTimer.measure(
                "\u62fe\u5149\u4e66\u7b7e\u5217\u8868",
                BookshelfQuery(database, liveData, null, 3),
            )
            else -> {
                // Re-emits whenever the bookmarks table changes.
                val flow = TableFlows.observe(database.bookmarkDao().db, arrayOf("bookmarks"), RowMapper(21))
                // This branch stays suspended for as long as collection runs, pushing each
                // emission into liveData.
                flow.collect(StateCollector(liveData, 9))
            }
        }
}
